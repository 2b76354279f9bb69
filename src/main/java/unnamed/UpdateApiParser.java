/*
 * Turns the JSON body of an app-update response into an AppUpdateInfo for one platform key, and
 * compares version strings part by part; the same class also serves several unrelated interfaces.
 * parseUpdateInfo calls parsePlatforms to reach the "platforms" object, then reads messages,
 * version strings, build numbers and a link from the chosen entry. Each field that fails its check
 * becomes null or is left out, and the rest of the parse goes on. Other static helpers build am
 * values from hex, text or byte arrays, and one builds and caches a colour set on a theme object.
 * Instances hold only a kind number, which h and toString branch on; the socket, window-bounds,
 * drawing and executor methods never read it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class UpdateApiParser implements aq, li, kz, n92, l30, wr1, NodeSetterNames {

    /**
     * Shared instances, each with its own kind value, so callers can pick the behaviour of h and
     * toString without creating new objects.
     */
    public static final UpdateApiParser TYPE_ONE = new UpdateApiParser(1);

    public static final UpdateApiParser TYPE_TWO = new UpdateApiParser(2);

    public static final UpdateApiParser TYPE_THREE = new UpdateApiParser(3);
    public static final ae SHARED_ELEVEN = new ae(11);
    public static final ae SHARED_TWELVE = new ae(12);
    public static final ae SHARED_THIRTEEN = new ae(13);
    public static final ae SHARED_FOURTEEN = new ae(14);
    public static final ip SHARED_FOUR = new ip(4, (byte) 0);

    public static final UpdateApiParser TYPE_FOUR = new UpdateApiParser(4);
    public static final UpdateApiParser TYPE_FIVE = new UpdateApiParser(5);

    public static final UpdateApiParser TYPE_SIX = new UpdateApiParser(6);

    public static final UpdateApiParser TYPE_SEVEN = new UpdateApiParser(7);

    public static final UpdateApiParser TYPE_EIGHT = new UpdateApiParser(8);

    public static final UpdateApiParser TYPE_NINE = new UpdateApiParser(9);

    public static final UpdateApiParser TYPE_TEN = new UpdateApiParser(10);

    public static final UpdateApiParser TYPE_ELEVEN = new UpdateApiParser(11);

    public static final UpdateApiParser TYPE_TWELVE = new UpdateApiParser(12);
    public static final UpdateApiParser TYPE_THIRTEEN = new UpdateApiParser(13);

    public static final UpdateApiParser TYPE_FOURTEEN = new UpdateApiParser(14);

    public static final UpdateApiParser TYPE_FIFTEEN = new UpdateApiParser(15);
    public static final xw2 SHARED_STATE = new xw2();
    public static final UpdateApiParser TYPE_SEVENTEEN = new UpdateApiParser(17);

    public static final UpdateApiParser TYPE_EIGHTEEN = new UpdateApiParser(18);

    /**
     * Selects the branch taken in h and toString; no other instance method reads it.
     */
    public final int kind;

    public UpdateApiParser(int kind) {
        this.kind = kind;
    }

    /**
     * Accepts only an sy0 whose b() is false and whose text parses as a non-negative int, so "42"
     * gives 42, while "-3", "4.2" and non-primitive elements all give null. The text fields in
     * parseUpdateInfo require b() to be true instead, so the two kinds of primitive are read in
     * opposite ways.
     */
    public static Integer parseBuildNumber(xx0 element) {
        sy0 primitive = (sy0) (element instanceof sy0 ? element : null);
        if (primitive != null && !primitive.b()) {
            Integer number = StringsKt.toIntOrNull(primitive.a());
            if (number != null && number.intValue() >= 0) {
                return number;
            }
        }
        return null;
    }

    /**
     * Returns the ak2 cached in the theme's c0 field, building and storing it on first use. The
     * V/p pairs bracket each branch with its own key, so every path through the method opens and
     * closes exactly one group before returning.
     */
    public static ak2 rememberThemeColors(Composer composer) {
        kr theme = (kr) composer.j(mr.a);
        ak2 cached = theme.c0;
        if (cached == null) {
            composer.V(390452338);
            composer.p(false);
            cached = null;
        } else {
            km2 colSch = cached.k;
            composer.V(390452339);
            km2 inheritedSelectionColors = (km2) composer.j(lm2.a);
            // A cached set is copied only when its k entry differs from the value read through
            // lm2.a; when that value is null, the cached k is kept and the copy matches the cached
            // set field by field.
            if (!Intrinsics.areEqual(colSch, inheritedSelectionColors)) {
                km2 cs = inheritedSelectionColors == null ? colSch : inheritedSelectionColors;
                ak2 scopedTheme = new ak2(cached.a, cached.b, cached.c, cached.d, cached.e, cached.f, cached.g,
                        cached.h, cached.i, cached.j, cs, cached.l, cached.m, cached.n, cached.o, cached.p, cached.q,
                        cached.r, cached.s, cached.t, cached.u, cached.v, cached.w, cached.x, cached.y, cached.z,
                        cached.A, cached.B, cached.C, cached.D, cached.E, cached.F, cached.G, cached.H, cached.I,
                        cached.J, cached.K, cached.L, cached.M, cached.N, cached.O, cached.P, cached.Q);
                theme.c0 = scopedTheme;
                cached = scopedTheme;
            }
            composer.p(false);
        }
        // Reached only when c0 was null on entry, because the earlier branch always leaves cached
        // non-null. Each entry is derived from theme tokens through mr.b, and some are wrapped in
        // fr.b with a 0.38 or 0.12 factor.
        if (cached == null) {
            composer.V(-1788321191);
            ak2 sourceColorScheme = new ak2(mr.b(theme, vu0.y), mr.b(theme, vu0.E),
                    fr.b(0.38F, mr.b(theme, vu0.l)), mr.b(theme, vu0.s), fr.f, fr.f, fr.f, fr.f,
                    mr.b(theme, vu0.j), mr.b(theme, vu0.r), (km2) composer.j(lm2.a), mr.b(theme, vu0.B),
                    mr.b(theme, vu0.K), fr.b(0.12F, mr.b(theme, vu0.o)), mr.b(theme, vu0.v), mr.b(theme, vu0.A),
                    mr.b(theme, vu0.J), fr.b(0.38F, mr.b(theme, vu0.n)), mr.b(theme, vu0.u), mr.b(theme, vu0.D),
                    mr.b(theme, vu0.M), fr.b(0.38F, mr.b(theme, vu0.q)), mr.b(theme, vu0.x), mr.b(theme, vu0.z),
                    mr.b(theme, vu0.I), fr.b(0.38F, mr.b(theme, vu0.m)), mr.b(theme, vu0.t), mr.b(theme, vu0.F),
                    mr.b(theme, vu0.F), fr.b(0.38F, mr.b(theme, vu0.l)), mr.b(theme, vu0.F), mr.b(theme, vu0.C),
                    mr.b(theme, vu0.L), fr.b(0.38F, mr.b(theme, vu0.p)), mr.b(theme, vu0.w), mr.b(theme, vu0.G),
                    mr.b(theme, vu0.G), fr.b(0.38F, mr.b(theme, vu0.G)), mr.b(theme, vu0.G), mr.b(theme, vu0.H),
                    mr.b(theme, vu0.H), fr.b(0.38F, mr.b(theme, vu0.H)), mr.b(theme, vu0.H));
            theme.c0 = sourceColorScheme;
            composer.p(false);
            return sourceColorScheme;
        }
        composer.V(-1788515437);
        composer.p(false);
        return cached;
    }

    /**
     * Returns -1, 0 or 1 by comparing the two normalized strings part by part as ints. A part that
     * does not parse as an int counts as 0, so a part such as "beta" weighs the same as "0".
     */
    public static int compareVersions(String version, String other) {
        Integer zero = 0;
        // The parts are turned into ints before any comparison, so leading zeros do not matter:
        // "07" and "7" compare equal.
        Iterable parts1 = StringsKt.split(ContentUtils.normalize(version), new char[]{}, false, 0);
        ArrayList v1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts1, 10));
        for (String part : (Iterable<String>) parts1) {
            Integer number = StringsKt.toIntOrNull(part);
            v1.add(Integer.valueOf(number != null ? number.intValue() : 0));
        }
        Iterable parts2 = StringsKt.split(ContentUtils.normalize(other), new char[]{}, false, 0);
        ArrayList v2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts2, 10));
        for (String part : (Iterable<String>) parts2) {
            Integer number = StringsKt.toIntOrNull(part);
            v2.add(Integer.valueOf(number != null ? number.intValue() : 0));
        }
        int n = Math.max(v1.size(), v2.size());
        // a part missing from the shorter version counts as zero
        for (int i = 0; i < n; i++) {
            // Example with the part lists [1,2] and [1,2,0]: n is 3, index 2 reads 0 from the
            // padding and 0 from the list, so the result is 0. With [1,10] and [1,9], index 1
            // yields 1.
            int v = ((Number) (i >= 0 && i < v1.size() ? v1.get(i) : zero)).intValue();
            int v3 = ((Number) (i >= 0 && i < v2.size() ? v2.get(i) : zero)).intValue();
            if (v != v3) {
                return v < v3 ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Each field of the entry is checked on its own: a bad value becomes null, or is dropped from
     * the message map, without affecting the others.
     */
    public static AppUpdateInfo parseUpdateInfo(String body, String platform) {
        xx0 platformElement = (xx0) parsePlatforms(body).get(platform);
        String url = null;
        oy0 entry = (oy0) (platformElement instanceof oy0 ? platformElement : null);
        // A platform key that is absent, or that maps to something other than an object, yields
        // the shared empty result instead of an error.
        if (entry == null) {
            return AppUpdateInfo.EMPTY;
        }
        Object messageElement = entry.get("message");
        // A "message" value that is not an object is treated as having no messages, so the loop
        // below simply does not run.
        Map messageObject = (oy0) (messageElement instanceof oy0 ? messageElement : null);
        Map messages = messageObject == null ? MapsKt.emptyMap() : messageObject;
        ArrayList pairs = new ArrayList<>();
        for (Map.Entry element : (Set<Map.Entry>) messages.entrySet()) {
            String key = (String) element.getKey();
            xx0 value = (xx0) element.getValue();
            sy0 primitive = (sy0) (value instanceof sy0 ? value : null);
            String text;
            if (primitive != null) {
                // Only primitives whose b() is true are read as text. Numbers and other primitives
                // for which b() is false are skipped, as are nested objects.
                if (!primitive.b()) {
                    primitive = null;
                }
                if (primitive != null) {
                    String content = primitive.a();
                    if (content != null) {
                        text = StringsKt.trim(content).toString();
                    } else {
                        text = null;
                    }
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            pk1 pair;
            // Text that is empty after trimming is dropped, so a message made only of spaces does
            // not reach the map.
            if (text != null && text.length() != 0) {
                // messages are cut to at most 500 characters
                String shortened = StringsKt.take(text, 500);
                pair = new pk1(key, shortened);
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // The surviving key/text pairs become the message map; keys whose text was rejected are
        // absent from it, not present with a null value.
        Map messageMap = l81.W(pairs);
        xx0 minimumVersionElement = (xx0) entry.get("minimumVersion");
        sy0 minimumVersionPrimitive = (sy0) (minimumVersionElement instanceof sy0 ? minimumVersionElement : null);
        String minimumVersionText;
        if (minimumVersionPrimitive != null) {
            if (!minimumVersionPrimitive.b()) {
                minimumVersionPrimitive = null;
            }
            if (minimumVersionPrimitive != null) {
                minimumVersionText = minimumVersionPrimitive.a();
            } else {
                minimumVersionText = null;
            }
        } else {
            minimumVersionText = null;
        }
        String minimumVersion;
        if (minimumVersionText != null) {
            // The normalized text must satisfy VERSION_PATTERN or the version becomes null. The
            // stored value is the normalized form, not the raw text.
            if (!AppUpdateInfo.VERSION_PATTERN.c(ContentUtils.normalize(minimumVersionText))) {
                minimumVersionText = null;
            }
            if (minimumVersionText != null) {
                minimumVersion = ContentUtils.normalize(minimumVersionText);
            } else {
                minimumVersion = null;
            }
        } else {
            minimumVersion = null;
        }
        // Build numbers use the opposite b() test from the version strings; see parseBuildNumber.
        Integer minimumBuild = parseBuildNumber((xx0) entry.get("minimumBuild"));
        xx0 latestVersionElement = (xx0) entry.get("latestVersion");
        sy0 latestVersionPrimitive = (sy0) (latestVersionElement instanceof sy0 ? latestVersionElement : null);
        String latestVersionText;
        if (latestVersionPrimitive != null) {
            if (!latestVersionPrimitive.b()) {
                latestVersionPrimitive = null;
            }
            if (latestVersionPrimitive != null) {
                latestVersionText = latestVersionPrimitive.a();
            } else {
                latestVersionText = null;
            }
        } else {
            latestVersionText = null;
        }
        String latestVersion;
        if (latestVersionText != null) {
            if (!AppUpdateInfo.VERSION_PATTERN.c(ContentUtils.normalize(latestVersionText))) {
                latestVersionText = null;
            }
            if (latestVersionText != null) {
                latestVersion = ContentUtils.normalize(latestVersionText);
            } else {
                latestVersion = null;
            }
        } else {
            latestVersion = null;
        }
        Integer latestBuild = parseBuildNumber((xx0) entry.get("latestBuild"));
        xx0 urlElement = (xx0) entry.get("url");
        sy0 urlPrimitive = (sy0) (urlElement instanceof sy0 ? urlElement : null);
        String urlText;
        if (urlPrimitive != null) {
            if (!urlPrimitive.b()) {
                urlPrimitive = null;
            }
            if (urlPrimitive != null) {
                urlText = urlPrimitive.a();
            } else {
                urlText = null;
            }
        } else {
            urlText = null;
        }
        if (urlText != null) {
            // The link is normalized before every check, so both the whitespace scan and the URI
            // parse see the normalized form.
            String candidate = ContentUtils.normalize(urlText);
            if (candidate != null) {
                int i = 0;
                while (true) {
                    if (i >= candidate.length()) {
                        Object parsed;
                        try {
                            // A URI syntax error is caught and turned into a Result failure, which
                            // then maps to null and ends the loop with url left null.
                            parsed = new URI(candidate);
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
                        if (uri == null) {
                            break;
                        }
                        // only market links with a target and http(s) links with a host are accepted
                        if (StringsKt.equals(uri.getScheme(), "market", true)) {
                            String schemeSpecificPart = uri.getSchemeSpecificPart();
                            if (schemeSpecificPart == null || schemeSpecificPart.length() == 0) {
                                break;
                            }
                        } else {
                            if (!StringsKt.startsWith(candidate, "https://", false) && !StringsKt.startsWith(candidate, "http://", false)) {
                                break;
                            }
                            String host = uri.getHost();
                            if (host == null || host.length() == 0) {
                                break;
                            }
                        }
                        url = candidate;
                        break;
                    }
                    // a single rejected character makes the whole link unusable
                    if (CharsKt.isWhitespace(candidate.charAt(i))) {
                        break;
                    }
                    i++;
                }
            }
        }
        // Any mix of null fields is possible, for instance a valid link with no versions at all.
        return new AppUpdateInfo(minimumVersion, minimumBuild, latestVersion, latestBuild, url, messageMap);
    }

    /**
     * Byte i is built from the characters at 2i and 2i+1, with the value of the first shifted left
     * four bits and added to the second. An odd length goes to Diagnostics.invalidInput instead.
     */
    public static am decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            int size = hex.length() / 2;
            byte[] result = new byte[size];
            for (int i = 0; i < size; i++) {
                int j = i * 2;
                result[i] = (byte) ((gp2.o(hex.charAt(j)) << 4) + gp2.o(hex.charAt(j + 1)));
            }
            return new am(result);
        }
        // null is returned only if invalidInput returns normally.
        Diagnostics.invalidInput("Unexpected hex string: ".concat(hex));
        return null;
    }

    /**
     * The source string is kept in the result's i field alongside the bytes produced with the qo.a
     * charset.
     */
    public static am encodeUtf8(String text) {
        am bs = new am(Objects.requireNonNull(text.getBytes(qo.a)));
        bs.i = text;
        return bs;
    }

    /**
     * Both gi.p and yd.T receive the full range 0 to length, so a zero-length array passes through
     * as an empty range.
     */
    public static am ofBytes(byte[] data) {
        int length = data.length;
        gi.p(data.length, 0L, length);
        return new am(yd.T(data, 0, length));
    }

    /**
     * Any throwable raised by the parser becomes a Result failure and then null, so malformed JSON
     * falls into the "not the app-update API's body" branch instead of propagating.
     */
    public static oy0 parsePlatforms(String body) {
        Object parsed;
        try {
            parsed = gx0.d.c(body);
        } catch (Throwable ex) {
            parsed = ResultKt.createFailure(ex);
        }
        // Clearing the failure here makes the instanceof test below fail for it, in the same way
        // as for a non-object root.
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        oy0 root = (oy0) (parsed instanceof oy0 ? parsed : null);
        if (root != null) {
            Object platformsElement = root.get("platforms");
            oy0 platforms = (oy0) (platformsElement instanceof oy0 ? platformsElement : null);
            if (platforms != null) {
                return platforms;
            }
            // The root must be an object that itself holds a "platforms" object. A root without
            // one reports "no platforms", which tells it apart from a body that is not an object
            // at all.
            Diagnostics.invalidState("no platforms");
            return null;
        }
        Diagnostics.invalidState("not the app-update API's body");
        return null;
    }

    /**
     * Matches by class-name prefix, case-sensitively, so any socket class in that package or its
     * subpackages qualifies.
     */
    @Override
    public boolean a(SSLSocket sslSocket) {
        return StringsKt.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Intrinsics.areEqual is null-tolerant: two nulls are equal, and a null against a non-null is
     * not.
     */
    @Override
    public boolean b(Object targetEquals, Object obj) {
        return Intrinsics.areEqual(targetEquals, obj);
    }

    /**
     * Climbs the superclass chain from the socket's own class until a class whose simple name is
     * OpenSSLSocketImpl is found, and hands that class to a9.
     */
    @Override
    public v92 c(SSLSocket sslSocket) throws NoSuchMethodException {
        Class socketType = sslSocket.getClass();
        while (!socketType.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketType = socketType.getSuperclass();
            // Reaching the top of the chain without a match is treated as an impossible state and
            // raised as an AssertionError.
            if (socketType == null) {
                throw new AssertionError(
                        "No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
        return new a9(socketType);
    }

    /**
     * Reads the bounds through Configuration's non-public windowConfiguration field and the
     * getBounds method on its value, returning a new Rect built from the result.
     */
    @Override
    public Rect d(Activity activity) {
        try {
            Configuration currentConfig = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(currentConfig);
                Object invoke = obj.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(obj, new Object[0]);
                return new Rect((Rect) invoke);
            } catch (Exception e) {
                // Only the four reflection failures trigger the fallback. Any other exception is
                // rethrown and then passes through the outer catch unchanged.
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                li.a.getClass();
                Log.w(ki.b, e);
                // On a reflection failure, a warning is logged and the bounds come from sy1.j
                // instead.
                return sy1.j.d(activity);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable, including checked ones, without
            // wrapping it, so callers see the same exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws an indicator stroke and container fill whose colour and thickness depend on enabled
     * and on the focus state of interactionSource. The dirty bits record, per parameter, whether
     * composer reports a change, and they control whether the body runs at all.
     */
    public void indicatorContainer(boolean enabled, bc1 interactionSource, Modifier modifier, ak2 colors, l72 shape,
            float focusedThickness, float unfocusedThickness, Composer composer, int changed, int defaults) {
        composer.W(1035477640);
        int dirty = (composer.g(enabled) ? 4 : 2) | changed | (composer.g(false) ? 32 : 16)
                | (composer.f(interactionSource) ? 256 : 128);
        int modifierDefault = defaults & 8;
        Modifier actualModifier;
        // Bit 8 of defaults means no modifier was supplied; the body then replaces it with ba1.a.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        int dirtyAll = dirty | (composer.f(colors) ? 16384 : 8192) | (composer.f(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            int focusedBits;
            if ((defaults & 0x40) == 0 && composer.c(focusedThickness)) {
                focusedBits = 1048576;
            } else {
                focusedBits = 524288;
            }
            dirtyAll |= focusedBits;
        }
        if ((0xc00000 & changed) == 0) {
            int unfocusedBits;
            if ((defaults & 0x80) == 0 && composer.c(unfocusedThickness)) {
                unfocusedBits = 8388608;
            } else {
                unfocusedBits = 4194304;
            }
            dirtyAll |= unfocusedBits;
        }
        // When composer.N returns false, the body is skipped and only composer.Q() runs; the scope
        // callback below is still registered.
        if (composer.N(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                }
                dirtyAll = (defaults & 0x80) != 0 ? dirtyAll & 0xfe3fffff : dirtyAll;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = ba1.a;
                }
                // The thickness defaults are 2.0 focused and 1.0 unfocused, applied only when
                // their defaults bits are set. Their dirty slots are cleared so the supplied
                // values are not treated as changed.
                if ((defaults & 0x40) != 0) {
                    dirtyAll &= ~0x380000;
                    focusedThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirtyAll &= 0xfe3fffff;
                    unfocusedThickness = 1.0F;
                }
            }
            composer.q();
            // The focus flag is read from state derived from interactionSource, and it drives both
            // the colour and the thickness choice below.
            boolean focused = (Boolean) z60.j(interactionSource, composer, dirtyAll >> 6 & 0xe).getValue();
            long indicatorColor;
            // Disabled takes priority over focus: a disabled field uses colors.n even while
            // focused.
            if (!enabled) {
                indicatorColor = colors.n;
            } else if (focused) {
                indicatorColor = colors.l;
            } else {
                indicatorColor = colors.m;
            }
            ta1 effects = ta1.FastEffects;
            oa2 colorSpec = v80.P(effects, composer);
            StateValue colorState;
            // Only the enabled path animates the colour through o82.a; a disabled field wraps the
            // target colour directly, so it switches at once.
            if (enabled) {
                composer.V(-1674507999);
                colorState = o82.a(indicatorColor, colorSpec, composer);
                composer.p(false);
            } else {
                composer.V(-1674427244);
                colorState = m90.a0(new fr(indicatorColor), composer);
                composer.p(false);
            }
            oa2 spatialSpec = v80.P(ta1.FastSpatial, composer);
            StateValue thicknessState;
            // When enabled, the thickness animates toward the focused or unfocused value. When
            // disabled, it stays at the unfocused thickness regardless of focus.
            if (enabled) {
                composer.V(-1674245832);
                float targetThickness = focused ? focusedThickness : unfocusedThickness;
                thicknessState = cb.a(new x60(targetThickness), s81.E, spatialSpec, "DpAnimation", composer, 0);
                composer.p(false);
            } else {
                composer.V(-1674063769);
                thicknessState = m90.a0(new x60(unfocusedThickness), composer);
                composer.p(false);
            }
            float thickness = ((x60) thicknessState.getValue()).g;
            long color = ((fr) colorState.getValue()).a;
            StateValue strokeState = m90.a0(new ei(thickness, new aa2(color)), composer);
            // The container colour follows the same three-way choice, using g, e and f, and is
            // always animated with the effects spec.
            StateValue containerState = o82.a(!enabled ? colors.g : focused ? colors.e : colors.f, v80.P(effects, composer), composer);
            ei stroke = (ei) strokeState.getValue();
            float strokeWidth = stroke.a;
            aa2 strokeBrush = stroke.b;
            // The stroke width and brush come from the combined ei state, so both are read
            // together when the draw modifier is built.
            Modifier drawModifier = actualModifier.c(new di(strokeWidth, strokeBrush, shape));
            h51 containerColor = new h51(0, 1, StateValue.class, containerState, "value", "getValue()Ljava/lang/Object;");
            bk2 colorProducer = new bk2(containerColor);
            pi.a(vu0.q(drawModifier, new dk2(1, shape, colorProducer)), composer, 0);
        } else {
            composer.Q();
        }
        // The callback stored in the scope reuses the same arguments, including the resolved
        // modifier, so a later call sees the defaults already applied.
        fu1 scope = composer.r();
        if (scope != null) {
            scope.d = new ij1(this, enabled, interactionSource, actualModifier, colors, shape, focusedThickness,
                    unfocusedThickness, changed, defaults);
        }
    }

    /**
     * Keeps a remembered io2 built from value and hands everything, with padding defaults filled
     * in, to m90.a. Several slots are always probed with null or false, so their bits depend only
     * on what composer reports for those constants.
     */
    public void textFieldDecoration(String value, Function2 innerTextField, boolean enabled, boolean singleLine,
            my1 visualTransformation, bc1 interactionSource, Function2 label, Function2 placeholder, ak2 colors, bk1 contentPadding,
            gt container, Composer composer, int changed) {
        composer.W(-1732281618);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(singleLine) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(visualTransformation) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(null) ? 536870912 : 268435456;
        }
        int dirtyDefaults = 0xd80000 | (composer.h(null) ? 4 : 2) | (composer.h(null) ? 32 : 16)
                | (composer.h(null) ? 256 : 128) | (composer.h(null) ? 2048 : 1024)
                | (composer.f(colors) ? 16384 : 8192) | 0x10000;
        bk1 padding;
        // The body is skipped only when composer.N returns false for both the argument bits and
        // the fixed default bits.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirtyDefaults) != 4793490)) {
            composer.S();
            int defaultsMask;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                defaultsMask = dirtyDefaults & ~0x70000;
                padding = contentPadding;
            } else {
                // Sixteen on each of the four sides is the padding used whenever the default path
                // runs; the supplied contentPadding is used only on the other branch.
                padding = new dk1(16.0F, 16.0F, 16.0F, 16.0F);
                defaultsMask = dirtyDefaults & ~0x70000;
            }
            composer.q();
            // The remembered value is rebuilt when either the value slot or the
            // visualTransformation slot reports a change, or when nothing has been stored yet
            // (fu.a).
            int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object textFieldValue = composer.K();
            if (invalid != 0 || textFieldValue == fu.a) {
                tb text = new tb(value);
                textFieldValue = new io2(text, lg1.a);
                composer.e0(textFieldValue);
            }
            String shownText = ((io2) textFieldValue).a.h;
            ok2 transformation = new ok2();
            gt labelContent;
            // A null label skips wrapping entirely and passes null on, while still opening and
            // closing a keyed group.
            if (label == null) {
                composer.V(1927058812);
                composer.p(false);
                labelContent = null;
            } else {
                composer.V(1927058813);
                labelContent = ux2.r0(-1459717586, new b30(1, label), composer);
                composer.p(false);
            }
            int shifted = dirty >> 9;
            int shiftedDefaults = defaultsMask << 21;
            // The packed ints move each argument's dirty bits into the slot positions m90.a
            // expects, and shifting by 3, 6 or 9 aligns each slot.
            m90.a(shownText, innerTextField, transformation, labelContent, placeholder, singleLine, enabled,
                    interactionSource, padding, colors, container, composer,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shiftedDefaults & 0x1c00000
                    | shiftedDefaults & 0xe000000 | shiftedDefaults & 0x70000000,
                    shifted & 0x1c00 | (defaultsMask >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380)
                    | dirty >> 3 & 0xe000 | defaultsMask << 6 & 0x380000 | 0xc00000);
        } else {
            composer.Q();
            padding = contentPadding;
        }
        // The stored callback receives the resolved padding, so the 16-unit default survives later
        // calls.
        fu1 scope = composer.r();
        if (scope != null) {
            scope.d = new jj1(this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
                    label, placeholder, colors, padding, container, changed);
        }
    }

    /**
     * Each call creates a new single-thread executor, so callers do not share one worker thread.
     */
    @Override
    public Object get() {
        return new b02(Executors.newSingleThreadExecutor());
    }

    /**
     * The handler's type must match the kind: kinds 1, 11 and 13 cast it to qi0 and all others to
     * Function4, so a mismatch fails with ClassCastException.
     */
    @Override
    public void h(po0 client, SuspendLambdaBase handler) {
        switch (kind) {
            case 1: {
                qi0 hook = (qi0) handler;
                gb0 phase = new gb0("ObservableContent", 1);
                en1 pipeline = client.k;
                // Kind 1 first places the new "ObservableContent" phase relative to aq0.l, and
                // only then can an interceptor be attached to that phase.
                pipeline.f(aq0.l, phase);
                pipeline.g(phase, new a3(hook, null, 0));
                return;
            }
            case 11: {
                qi0 hook = (qi0) handler;
                client.k.g(aq0.l, new a3(hook, null, 1));
                return;
            }
            case 13: {
                qi0 hook = (qi0) handler;
                lq0 pluginKey = br0.b;
                // Kind 13 looks up the installed plugin through client.o. A missing attribute
                // store and a missing plugin both lead to the exception below.
                gv plugins = (gv) client.o.e(gp0.a);
                Object plugin;
                if (plugins != null) {
                    plugin = plugins.e(br0.c);
                } else {
                    plugin = null;
                }
                if (plugin == null) {
                    throw new IllegalStateException("Plugin " + pluginKey + " is not installed. Consider using `install("
                            + br0.c + ")` in client config first.");
                }
                br0 installed = (br0) plugin;
                kf0 interceptor = new kf0(hook, client, null);
                // The interceptor is added to the installed plugin's own list, not to a pipeline
                // phase.
                installed.a.add(interceptor);
                return;
            }
            default: {
                // Kinds not listed above register a z2 wrapper on client.l at phase aq0.p.
                Function4 hook = (Function4) handler;
                client.l.g(aq0.p, new z2(hook, null, 4));
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only listed kind values get a fixed name; every other instance falls back to Object's
        // identity string.
        switch (kind) {
            case 14:
                return "StructuralEqualityPolicy";
            case 23:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as-is, while the
        // declared return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
