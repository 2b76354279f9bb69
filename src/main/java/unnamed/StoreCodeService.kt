package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/** What redeeming a store code gave. */
abstract class RedeemResult

/** The code opens the family upgrade; it is kept for the checkout. */
class RedeemAccepted private constructor() : RedeemResult() {
    companion object {
        @JvmField val INSTANCE = RedeemAccepted()
    }
}

/** The server refused the code; the reason's order gives the message (invalid, expired, used, same edition). */
class RedeemRejected(@JvmField val reason: FamilyCodeReasons.Kind) : RedeemResult()

/** The code could not be checked (offline or refused for another reason). */
class RedeemUnavailable private constructor() : RedeemResult() {
    companion object {
        @JvmField val INSTANCE = RedeemUnavailable()
    }
}

/** Redeems a code entered on the paywall through the account's family check (SuspendTask kind 8). */
class StoreCodeService(@JvmField val manager: PurchaseManager) {
    suspend fun redeemCode(code: String): RedeemResult {
        val entered = code.trim()
        val session = manager.session
        val check = try {
            manager.api.checkFamily(session, entered)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return RedeemUnavailable.INSTANCE
        }
        if (check.entitled) {
            val familyCode = FamilyCode(entered, null)
            manager.familyCodeStore.save(familyCode)
            manager.familyCodeValue = familyCode
            manager.familyCodeState = Pair(session?.userId, check)
            manager.publishState()
            return RedeemAccepted.INSTANCE
        }
        if (check.reason in PurchaseManager.familyErrorCodes) {
            return RedeemRejected(FamilyCodeReasons.classify(check.reason))
        }
        return RedeemUnavailable.INSTANCE
    }

    fun redeem(code: String, completion: Continuation<Any?>): Any? = callSuspend(completion) { redeemCode(code) }
}
