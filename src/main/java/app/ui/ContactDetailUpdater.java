package app.ui;

/*
 * Hears the item-details query of the purchase tab: takes each item's price from the store's list
 * and shows the chosen item's text again.
 */
public class ContactDetailUpdater implements Callback2 {
    public final PurchaseController owner;

    public ContactDetailUpdater(PurchaseController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(OperationResult result, RegistryStore inventory) {
        if (result.isFailure() || inventory == null) {
            PurchaseController.getLog().log(String.valueOf(result));
            return;
        }
        PurchaseController.noAdsPrice = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.noAdsSku));
        PurchaseController.days07Price = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.days07Sku));
        PurchaseController.days14Price = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.days14Sku));
        PurchaseController.days30Price = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.days30Sku));
        PurchaseController.days90Price = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.days90Sku));
        PurchaseController.daysUnlimitedPrice = owner.getItemPrice(inventory, owner.buildSku(PurchaseController.daysUnlimitedSku));
        owner.updateDetailText();
    }
}
