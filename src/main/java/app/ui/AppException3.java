package app.ui;

public class AppException3 extends Exception {
    public AppException3(String e) {
        super(e);
    }
}
