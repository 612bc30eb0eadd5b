/*
 * Keeps a registry of event handlers, each paired with an integer mode, and dispatches a mode to
 * every handler registered for it. AddView appends a pair unless that exact pair is already
 * present, logging it with a mode description chosen by the handler's type. Update calls
 * eventhandler on each matching entry. DelView drops every entry for a handler. All three share
 * one linked list kept in registration order.
 */
package app.ui;

import android.app.Activity;

import com.zenvadex.smartlogplus.Svc.AutoLogUploaderSvc;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

import java.util.LinkedList;
import java.util.ListIterator;

public class ViewRegistry
{
    /**
     * One handler may appear under several modes, and one mode under several handlers.
     */
    private LinkedList<KeyHelperC> viewlist = null;
    /**
     * Shared by every instance and set once when the class loads.
     */
    public static Logger logger;
    static {
        ViewRegistry.logger = Logger.getInstance();
    }

    public ViewRegistry()
    {
        this.viewlist= new LinkedList<KeyHelperC>();
    }

    public void AddView(final EventHandler Parent, final int modus)
    {
        assert Parent != null;
        if(viewlist != null)
        {
            final ListIterator<KeyHelperC> it = this.viewlist.listIterator();
            while (it.hasNext()) {
                final KeyHelperC Obj = it.next();
                // A match needs both the mode and an equal handler. So the same handler under a
                // new mode gets a second entry, while an exact repeat returns without adding or
                // logging.
                if (Obj.getValue() == modus && Obj.getHandler().equals(Parent)) {
                   ViewRegistry.logger.log( StringDecoder2.decode(""));
                    return;
                }
            }
            // The branches differ only in which class turns the mode into text. An object of more
            // than one listed type uses the first branch it matches.
            if (Parent instanceof CallDetailView) {
                ViewRegistry.logger.log( ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ServerRequestManager.describeTaskState(modus));
            }
            else if (Parent instanceof PurchaseController) {
                ViewRegistry.logger.log( ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ServerRequestManager.describeTaskState(modus));
            }
            else if (Parent instanceof AutoLogUploaderSvc) {
                ViewRegistry.logger.log( ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ServerRequestManager.describeTaskState(modus));
            }
            else if (Parent instanceof Activity) {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ServerRequestManager.describeTaskState(modus));
            }
            else if (Parent instanceof LoginAnimator) {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ErrorMessages.describeMode(modus));
            }
            else if (Parent instanceof CallInfoScreen) {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + Navigator.describeMode(modus));
            }
            else if (Parent instanceof RecordScreen) {
                ViewRegistry.logger.log( ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + Navigator.describeMode(modus));
            }
            else if (Parent instanceof PasswordScreen) {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ErrorCodes.describeMode(modus));
            }
            else if (Parent instanceof TopMenuScreen) {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + RecordStatus.describeMode(modus));
            }
            else {
                ViewRegistry.logger.log(ResFilePublicKey.decode("") + Parent.toString() + StringDecoder2.decode("") + ServerRequestManager.describeTaskState(modus));
            }
            // Appended at the end, so Update reaches handlers in registration order.
            this.viewlist.add(new KeyHelperC(modus, Parent));
        }
    }

    /**
     * Logs the list size and each entry's handler and mode. Any exception is caught here so the
     * dump cannot fail Update's catch block.
     */
    private void printViewList() {
        try {
            if (this.viewlist != null) {
                ViewRegistry.logger.log(ResFilePublicKey.decode(""));
                ViewRegistry.logger.log( StringDecoder2.decode("") + this.viewlist.size());
                if (this.viewlist.size() > 0) {
                    final ListIterator<KeyHelperC> it = this.viewlist.listIterator();
                    if (it != null) {
                        ViewRegistry.logger.log(ResFilePublicKey.decode(""));
                        while (it.hasNext()) {
                            final KeyHelperC Obj = it.next();
                            if (Obj != null) {
                                ViewRegistry.logger.log(StringDecoder2.decode(""));
                                ViewRegistry.logger.log( ResFilePublicKey.decode("") + Obj.getHandler());
                                ViewRegistry.logger.log( StringDecoder2.decode("") + Obj.getValue());
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            ViewRegistry.logger.log(ResFilePublicKey.decode("") + e.getMessage());
        }
    }

    /**
     * Example: with entries (1,A), (3,B), (1,C), Update(1) calls A then C with 1 and skips B.
     */
    public void Update(final int modus)
    {
        try {
            if (this.viewlist != null) {
                final ListIterator<KeyHelperC> it = this.viewlist.listIterator();
                while (it.hasNext()) {
                    final KeyHelperC Obj = it.next();
                    // A handler that throws is logged, and delivery continues with the next entry.
                    try {
                        if (Obj.getValue() == modus) {
                            Obj.getHandler().eventhandler(modus);
                        }
                    }
                    catch (Exception e) {
                        ViewRegistry.logger.log( StringDecoder2.decode("") + e.getMessage());
                    }
                }
            }
        }
        catch (Exception e) {
            // Reached when the walk itself throws. For example, a handler that calls AddView or
            // DelView during dispatch changes the list, and the next it.next() then throws
            // ConcurrentModificationException.
            ViewRegistry.logger.log(ResFilePublicKey.decode("") + e.getMessage());
            this.printViewList();
        }
    }

    /**
     * Removes the handler's entries under every mode through the iterator, so the walk stays valid
     * while deleting.
     */
    public void DelView(final EventHandler caller)
    {
        ViewRegistry.logger.log( StringDecoder2.decode("") + caller.toString());
        if(this.viewlist != null)
        {
            final ListIterator<KeyHelperC> it = this.viewlist.listIterator();
            while (it.hasNext()) {
                final KeyHelperC Obj = it.next();
                if (Obj.getHandler().equals(caller)) {
                    ViewRegistry.logger.log(ResFilePublicKey.decode("") + caller.toString() + StringDecoder2.decode("") + Obj.getValue());
                    it.remove();
                }
            }
        }
    }
}
