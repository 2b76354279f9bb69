/*
 * Tests the purchase manager's sign-in, purchase and licence rules directly, each test taking the
 * manager from its own controller built against a local server. Sign-in is two calls of the
 * request coroutine: kind 0 with an address asks for a mailed code, and kind 1 with the code
 * confirms it. Each call returns null on success or a sign-in error. Results are read from the
 * manager's state, session and licence and from request counts in the server's log.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.standin.StandInServer

/** The rules the sign-in, purchase and licence jobs rest on, through PurchaseManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// The checkout poller's clock (System.currentTimeMillis) follows the main looper's time.
@Config(instrumentedPackages = ["unnamed.PurchaseManager"])
class PurchaseRulesTest {
    private lateinit var server: StandInServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED)
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun manager(): PurchaseManager {
        val config = SubmitConfig()
        config.accountBaseUrl = server.baseUrl()
        config.updateBaseUrl = server.baseUrl()
        // A new controller per call gives a manager with fresh state, while the test application's
        // shared preferences stay the same across managers in one test, which the last test uses.
        return SubmitController(app, config).purchase.value as PurchaseManager
    }

    /**
     * Up to 200 rounds of running due main-looper work and sleeping 10 ms; it returns without
     * failing when rounds run out, leaving the assertions after it to report.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun count(text: String) = server.log().count { it.contains(text) }

    private fun signIn(manager: PurchaseManager, email: String) = runBlocking {
        assertNull(ApiRequestCoroutine(0, email, manager, "en").invoke())
        assertNull(ApiRequestCoroutine(1, server.codeFromLog(email), manager, email).invoke())
    }

    @Test
    fun signInChecksTheEmailAndCodeBeforeAskingTheServer() = runBlocking {
        val manager = manager()
        // 243 letters plus the 12-character domain make a 255-character address.
        val long = "a".repeat(243) + "@example.org"
        for (email in listOf("", "ana", "ana@", "@example.org", "ana@example", "ana@.example.org", "ana@example.org.",
            "ana@b@example.org", "an a@example.org", long)) {
            assertEquals(email, SignInError.INVALID_EMAIL, ApiRequestCoroutine(0, email, manager, "en").invoke())
        }
        // No code request was logged, so all ten addresses were refused before any network call.
        assertEquals(0, count("/api/account/code"))

        // The code is logged under the trimmed, lower-case address, so the address is normalised
        // before it is sent.
        assertNull(ApiRequestCoroutine(0, " Ana@Example.org ", manager, "en").invoke())
        val code = server.codeFromLog("ana@example.org")
        for (entered in listOf("12345", "1234567", "12a456", "")) {
            assertEquals(entered, SignInError.CODE_INVALID, ApiRequestCoroutine(1, entered, manager, "ana@example.org").invoke())
        }
        // No session request was made for codes of five or seven digits, with a letter, or empty.
        assertEquals(0, count("/api/account/session"))

        assertNull(ApiRequestCoroutine(1, " $code ", manager, " ana@example.org").invoke())
        assertEquals("ana@example.org", manager.state.value.account?.email)
    }

    @Test
    fun serverErrorsMapToSignInErrors() = runBlocking {
        val manager = manager()
        assertNull(ApiRequestCoroutine(0, "ana@example.org", manager, "en").invoke())
        // Picks a six-digit code that differs from the mailed one, so the server itself rejects it
        // and no session is kept.
        val wrong = if (server.codeFromLog("ana@example.org") == "000000") "111111" else "000000"
        assertEquals(SignInError.CODE_INVALID, ApiRequestCoroutine(1, wrong, manager, "ana@example.org").invoke())
        assertNull(manager.session)

        // classifyError is checked without requests: 429 maps to rate limited, a 503 with either
        // unavailability code to mail unavailable, and a 503 with another code to offline.
        fun map(status: Int, code: String, hasEmail: Boolean) = PurchaseManager.classifyError(ApiException(code, status), hasEmail)
        assertEquals(SignInError.INVALID_EMAIL, map(400, "invalid_email", true))
        assertEquals(SignInError.CODE_INVALID, map(400, "invalid_request", false))
        assertEquals(SignInError.RATE_LIMITED, map(429, "rate_limited", true))
        assertEquals(SignInError.MAIL_UNAVAILABLE, map(503, "mail_unavailable", true))
        assertEquals(SignInError.MAIL_UNAVAILABLE, map(503, "account_unavailable", false))
        assertEquals(SignInError.OFFLINE, map(503, "maintenance", true))

        server.stop()
        // With the server stopped, both calls return offline rather than throwing.
        assertEquals(SignInError.OFFLINE, ApiRequestCoroutine(0, "ana@example.org", manager, "en").invoke())
        assertEquals(SignInError.OFFLINE, ApiRequestCoroutine(1, "123456", manager, "ana@example.org").invoke())
    }

    @Test
    fun aSessionTheServerForgotSignsOutOnBuyingAndAnUnreachableServerReadsOffline() {
        val manager = manager()
        signIn(manager, "ben@example.org")
        runBlocking {
            // Revoking on the server while the manager still holds the session makes the next buy
            // find it forgotten, so the manager drops the account and reports signed out.
            manager.api.revokeSession(manager.session!!)
            assertEquals(MutationResult.FAILED, manager.buyProduct(ProductKind.PRO))
        }
        assertNull(manager.state.value.account)
        assertEquals(PurchaseError.SIGNED_OUT, manager.state.value.error)

        signIn(manager, "ben@example.org")
        server.stop()
        runBlocking { assertEquals(MutationResult.FAILED, manager.buyProduct(ProductKind.PRO)) }
        assertEquals(PurchaseError.OFFLINE, manager.state.value.error)
        assertNull(manager.state.value.purchaseState)
        assertEquals("ben@example.org", manager.state.value.account?.email)
    }

    @Test
    fun aBuyResumedAfterSignInThatCannotOpenTheCheckoutSaysSo() {
        // With activity checking on, Robolectric refuses intents no installed activity handles, so
        // opening the checkout URL fails.
        shadowOf(app).checkActivities(true)
        val manager = manager()
        // Buying signed out only asks for sign-in; the sign-in below resumes the buy by itself,
        // which the single logged checkout POST shows.
        runBlocking { assertEquals(MutationResult.NEEDS_SIGN_IN, manager.buyProduct(ProductKind.PRO)) }

        signIn(manager, "cem@example.org")

        await { manager.state.value.error != null }
        assertEquals(1, count("POST /api/entitlement/checkout -> 200"))
        assertEquals(PurchaseError.CHECKOUT, manager.state.value.error)
        assertNull(manager.state.value.purchaseState)
    }

    @Test
    fun checkoutPollsTheLicenceEveryFiveSecondsForTwentyMinutesThenStopsUnpaid() {
        val manager = manager()
        signIn(manager, "dan@example.org")
        val before = count("GET /api/entitlement -> 200")
        runBlocking { assertEquals(MutationResult.AWAITING_PAYMENT, manager.buyProduct(ProductKind.PRO)) }

        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith("https://127.0.0.1:${server.port()}/checkout/tx_"))
        assertEquals(PurchaseState.AWAITING_PAYMENT, manager.state.value.purchaseState)

        val looper = shadowOf(Looper.getMainLooper())
        // The looper's clock moves from one poll to the next; the licence checks run on real threads.
        val start = SystemClock.uptimeMillis()
        // A 120-second real-time limit ends the loop if the job never stops; 1,300,000 looper
        // milliseconds is 100 seconds past the 20 minutes of polling.
        val giveUp = System.nanoTime() + 120_000_000_000
        while (manager.checkoutJob != null && SystemClock.uptimeMillis() - start < 1_300_000 && System.nanoTime() < giveUp) {
            looper.runToNextTask()
            Thread.sleep(1)
        }

        // Twenty minutes at one check every five seconds is 1,200,000 / 5,000 = 240 licence
        // requests, counted from before the buy.
        assertEquals(240, count("GET /api/entitlement -> 200") - before)
        assertNull(manager.state.value.purchaseState)
        assertFalse(manager.state.value.owned)
        assertEquals("dan@example.org", manager.state.value.account?.email)
    }

    @Test
    fun aLicenceThatDoesNotVerifyGivesNoPro() {
        val first = manager()
        signIn(first, "eve@example.org")
        val session = first.session!!
        // A three-part token whose only role here is to fail the manager's verification.
        val unsigned = "eyJhbGciOiJFZERTQSJ9.eyJzdWIiOiJ1c3IifQ.AAAA"

        first.applyLicence(Entitlement(session.userId, null, true, "web", unsigned), session)
        assertNull(first.licence)
        assertFalse(first.state.value.owned)

        val prefs = app.getSharedPreferences("submit.purchase", Context.MODE_PRIVATE)
        // Writing the same token straight into the purchase preferences tests the load path: a new
        // manager grants no Pro from it and then clears the stored value.
        prefs.edit().putString("submit.purchase.licence", unsigned).commit()
        val second = manager()
        assertFalse(second.state.value.owned)
        await { second.licence == null }
        assertNull(prefs.getString("submit.purchase.licence", null))
    }
}
