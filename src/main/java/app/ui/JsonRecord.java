package app.ui;

// String-decoder alias: the strings it is called with are blanked, so it returns its argument.
// (Its record role in RegistryStore is RecordEntry.)
public class JsonRecord {
    public static String xorDecode(String s) {
        return s;
    }
}
