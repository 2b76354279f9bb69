/*
 * Runs one purchase attempt for a product tier. It turns away taps while another flow is running
 * or when the product is already owned, then checks family eligibility and sign-in. It then routes
 * to web checkout or Play purchase according to the billing mode. Failed, pending, canceled and
 * successful results are logged to analytics before the state is published.
 */
package unnamed

suspend fun PurchaseManager.buyProduct(product: ProductTier): PurchaseResult {
	// If a purchase flow is already running, ignore the tap
	if (purchaseState == PurchaseStage.BUYING || purchaseState == PurchaseStage.RESTORING || purchaseState == PurchaseStage.CLAIMING) return PurchaseResult.FAILED
	// This check comes before purchaseError is cleared, so an owned product returns without
	// publishing or logging anything.
	if (computeState().owned) return PurchaseResult.ALREADY_OWNED
	purchaseError = null
	analytics.logEvent("Purchase.buyTapped", mapOf("product" to if (product == ProductTier.PRO) "pro" else "pro_rectoly"))

	if (product == ProductTier.PRO_FAMILY && !canPurchase()) {
		purchaseError = PurchaseError.FAMILY_REFUSED
		publishState(); return PurchaseResult.FAILED
	}
	val s = session
	// Family purchases and web billing both need a session. The tier is kept in pendingProduct,
	// and NEEDS_SIGN_IN is returned and also set as the error.
	if (s == null && (product == ProductTier.PRO_FAMILY || getMode() == BillingMode.WEB)) {
		pendingProduct = product; purchaseError = PurchaseError.NEEDS_SIGN_IN
		publishState(); return PurchaseResult.NEEDS_SIGN_IN
	}

	cancelCheckout()

	// Family source, reported with a completed purchase
	val familySource =
		if (product == ProductTier.PRO_FAMILY) getSource() else null

	// The mode is read again here, so the WEB branch re-checks the session before calling
	// checkout.
	val requestMode = getMode()
	val result: PurchaseResult = when (requestMode) {
		BillingMode.WEB -> {
			if (s == null) return PurchaseResult.NEEDS_SIGN_IN
			checkout(product, s)
		}

		BillingMode.PLAY -> {
			purchase(product, s)
		}

		BillingMode.DETECTING -> {
			loadProducts()
			// Products are loaded first. The purchase goes ahead only if the mode is then PLAY;
			// otherwise PRODUCTS_UNAVAILABLE is set.
			if (getMode() != BillingMode.PLAY) {
				purchaseError = PurchaseError.PRODUCTS_UNAVAILABLE
				PurchaseResult.FAILED
			} else {
				purchase(product, s)
			}
		}
	}
	when (result) {
		PurchaseResult.PENDING, PurchaseResult.FAILED, PurchaseResult.CANCELED -> {
			analytics.logEvent(
				"Purchase.failed",
				mapOf(
					"product" to if (product == ProductTier.PRO) "pro" else "pro_rectoly",
					"reason" to when (result) {
						PurchaseResult.PENDING -> "pending"
						PurchaseResult.CANCELED -> "cancelled"
						else -> when (purchaseError) {
							PurchaseError.OFFLINE -> "offline"

							PurchaseError.FAMILY_REFUSED, PurchaseError.UPGRADE_NOT_FAMILY -> "upgrade_not_eligible"

							PurchaseError.CHECKOUT_UNAVAILABLE, PurchaseError.PRODUCTS_UNAVAILABLE -> "checkout_unavailable"

							else -> "error"
						}
					}
				)
			)
		}

		PurchaseResult.SUCCESS -> {
			analytics.logEvent(
				"Purchase.completed",
				buildMap {
					put("product", if (product == ProductTier.PRO) "pro" else "pro_rectoly")
					if (familySource != null) {
						put("family", familySource)
					}
				}
			)
		}

		else -> {}
	}
	publishState(); return result
}
