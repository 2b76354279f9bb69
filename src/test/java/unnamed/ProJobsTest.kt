/*
 * Runs the Pro, account and store flows through the real main activity, driving it as a user would
 * by tags and visible texts. Each test starts a fresh activity with every service URL pointed at a
 * local server and the controller singleton cleared. It then taps, types and waits on the screen.
 * Mailed sign-in codes are read from the server's log. Checkout and file-picker launches are
 * caught by Robolectric's shadows instead of reaching real apps.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.io.FileInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.TestWaits.await
import unnamed.standin.StandInServer

/** The Pro, account and store jobs, each through MainActivity's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProJobsTest {
    private lateinit var server: StandInServer
    private lateinit var activity: ActivityController<MainActivity>
    /**
     * Read on each access from the activity's content view, whose first child is the host every
     * lookup goes through.
     */
    private val host: ComposeHost get() = activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost

    @Before
    fun setUp() {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED)
        SubmitConfig.current = SubmitConfig().apply {
            accountBaseUrl = server.baseUrl()
            updateBaseUrl = server.baseUrl()
            telemetryUrl = server.baseUrl()
        }
        SubmitController.instance = null
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        activity.close()
        SubmitController.instance = null
        server.stop()
    }

    private fun shows(text: String) = host.findView(text) != null

    private fun tap(tagOrText: String) {
        // Waiting on isEnabled also waits for the view to exist, since a missing view makes the
        // check null rather than true.
        await("\"$tagOrText\" to tap") { host.findView(tagOrText)?.isEnabled == true }
        var view: View = host.findView(tagOrText)!!
        // A tag or text can sit on an inner view without a click handler, so the loop climbs to
        // the nearest ancestor that has one.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun type(tag: String, text: String) {
        await("field $tag") { host.findView(tag) is EditText }
        (host.findView(tag) as EditText).setText(text)
    }

    private fun logged(text: String) = server.log().any { it.contains(text) }

    private fun signIn(email: String) {
        type("ui.signin.email", email)
        tap("ui.signin.send")
        // The code is known only once the server has logged it, and the field must be on screen to
        // take it, so both are awaited before typing.
        await("code mailed") { server.codeFromLog(email) != null && host.findView("ui.signin.code") != null }
        type("ui.signin.code", server.codeFromLog(email))
        tap("ui.signin.confirm")
    }

    @Test
    fun signInTakesTheMailedCodeAndShowsTheWrongOnesError() {
        tap("ui.settings")
        tap("Sign in")
        type("ui.signin.email", "ana@example")
        tap("ui.signin.send")
        await("e-mail error") { shows("Please check the e-mail address.") }

        type("ui.signin.email", "ana@example.org")
        tap("ui.signin.send")
        await("code field") { host.findView("ui.signin.code") != null }
        // The wrong code is chosen to differ from the logged one, so the error branch cannot be
        // skipped by chance.
        type("ui.signin.code", if (server.codeFromLog("ana@example.org") == "000000") "111111" else "000000")
        tap("ui.signin.confirm")
        await("code error") { shows("This code is not valid.") }

        type("ui.signin.code", server.codeFromLog("ana@example.org"))
        tap("ui.signin.confirm")
        await("signed in") { (host.findView("ui.settings.account") as? TextView)?.text == "ana@example.org" }
    }

    @Test
    fun signOutAndDeleteTheAccountEndThemOnTheServer() {
        tap("ui.settings")
        tap("Sign in")
        signIn("ben@example.org")
        tap("Sign out")
        // Each ending passes only when the server has logged it and the screen offers sign-in
        // again.
        await("session ended") { logged("session ended") && shows("Sign in") }

        tap("Sign in")
        signIn("ben@example.org")
        tap("Delete account")
        tap("ui.settings.delete.confirm")
        await("account deleted") { logged("account deleted") && shows("Sign in") }
        assertNull(host.findView("ui.settings.account"))
    }

    @Test
    fun buyingSignedOutSignsInThenOpensTheCheckoutAndWaitsUntilStoppedUnpaid() {
        tap("ui.settings")
        tap("See Pro")
        tap("ui.paywall.buy")
        // Tapping buy while signed out leads into sign-in, and the purchase continues after it
        // without another tap on buy.
        signIn("cem@example.org")

        await("waiting for the payment") { shows("Waiting for your payment") }
        // The checkout launches as a VIEW intent at the server's checkout path; Robolectric
        // records the launch instead of starting anything.
        val opened = shadowOf(activity.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://127.0.0.1:${server.port()}/checkout/"))
        assertNull(host.findView("ui.paywall.buy.family"))

        tap("Stop waiting")
        await("unpaid") { host.findView("ui.paywall.buy") != null && shows("Free version") }
    }

    @Test
    fun restoreAsksTheAccountAndProStaysOff() {
        tap("ui.settings")
        tap("Sign in")
        signIn("dan@example.org")
        tap("See Pro")
        // Counting entitlement requests before the tap lets the wait prove that restore asked the
        // server again.
        val asked = server.log().count { it.contains("GET /api/entitlement") }
        tap("ui.paywall.restore")
        await("licence asked again") { server.log().count { it.contains("GET /api/entitlement") } > asked }
        assertTrue(shows("Free version"))
    }

    @Test
    fun aStoreCodeTheServerRefusesSaysItIsNotValid() {
        tap("ui.settings")
        tap("See Pro")
        tap("ui.paywall.code")
        type("ui.paywall.codeField", "FAMILY-2024")
        tap("ui.paywall.codeCheck")
        await("refused") { shows("This code is not valid.") }
        // The server's log shows the code reached it, so the refusal followed a server round trip.
        assertTrue(logged("family check with code FAMILY-2024"))
        assertNull(host.findView("ui.paywall.buy.family"))
    }

    @Test
    fun settingsAndTheCopyScreenOfferProToTheFreeVersion() {
        tap("ui.settings")
        await("free version") { shows("You are using the free version.") }
        tap("ui.close")

        tap("ui.start.open")
        // Opening a document goes through the system picker. The test takes the pending request,
        // serves the bundled sample for a made-up content URI and returns that URI as the picker's
        // result.
        val main = shadowOf(activity.get())
        val request = main.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://unnamed.test/thesis.docx")
        shadowOf(activity.get().contentResolver).registerInputStreamSupplier(uri) {
            FileInputStream(File("src/main/resources/sample/sample-thesis.docx"))
        }
        main.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))

        tap("ui.copy")
        tap("ui.copy.make")
        tap("ui.copy.pro")
        await("paywall") { host.findView("ui.paywall.screen") != null }
        // A free user gets the paywall instead of a save button.
        assertNull(host.findView("ui.copy.save"))
    }
}
