package app.ui;

import com.zenvadex.smartlogplus.models.KBCapitalContactData;

import java.util.Comparator;

/** Orders the customer list from the server by customer name, as the contact lists show it. */
public class ContactComparator implements Comparator<KBCapitalContactData> {
    public final ServerRequestManager owner;

    public ContactComparator(ServerRequestManager owner) {
        this.owner = owner;
    }

    @Override
    public int compare(KBCapitalContactData a, KBCapitalContactData b) {
        String nameA = a.getCUSTFN() == null ? "" : a.getCUSTFN();
        String nameB = b.getCUSTFN() == null ? "" : b.getCUSTFN();
        return nameA.compareTo(nameB);
    }
}
