// Stands in for Google Play Billing, which is not rebuilt. PurchaseManager takes one and asks it
// nothing: its Play path answers unpaid (purchase() fails, no products, no purchases to reload).
package unnamed

class StoreBilling
