/*
 * Checks a three-part signed token against a table of Ed25519 public keys and, when the signature
 * and claims match, returns a VerifiedLicense that carries one claim. The static block parses a
 * comma-separated list into key ids with 32-byte keys, builds the DEFAULT instance from them and
 * creates the shared JSON parser. verify first checks the header and finds the key by its key id.
 * It then verifies the 64-byte signature over the first two segments, and only after that decodes
 * the payload and checks its claims. A failed check gives null, and so does an exception thrown
 * inside the decoding and signature block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.*;

public final class LicenseVerifier {
    public static final LicenseVerifier DEFAULT;
    public static final Binding jsonParser;
    public final Map keys;

    static {
        Iterable iterable = StringUtils.split("", new char[]{','}, 6);
        ArrayList entries = new ArrayList();
        Iterator iterator = iterable.iterator();
        // each entry holds a key id and a 32-byte public key
        while (iterator.hasNext()) {
            // Each entry is trimmed and split into at most two parts. An entry without both parts,
            // or whose second part does not Base64-decode to exactly 32 bytes, is dropped without
            // any error.
            List parts = StringUtils.split(StringUtils.trim((String) iterator.next()).toString(), new char[0], 2);
            LicenseInfo obj = null;
            int size = parts.size();
            if (size == 2) {
                byte[] bytes = CoreUtils.decodeBase64((String) parts.get(1));
                if (bytes != null && bytes.length == 32) {
                    obj = new LicenseInfo(parts.get(0), bytes);
                }
            }
            if (obj != null) {
                entries.add(obj);
            }
        }

        // verify reads this map expecting key bytes for each key id.
        Map map = MapUtils.toMap(entries);
        DEFAULT = new LicenseVerifier(map);
        jsonParser = JsonFactory.create(new ConfigLambda(20));
    }

    public LicenseVerifier(final Map keys) {
        this.keys = keys;
    }

    public final VerifiedLicense verify(final String input, final String id) {
        Object outcome;
        String unPack = StringUtils.trim(input).toString();
        try {
            final List seg = StringUtils.split(unPack, new char[0], 6);
            // The token must split into exactly three segments, used as header, payload and
            // signature, and any other count is rejected.
            if (seg.size() != 3) {return null;}

            final JsonFormat parser = LicenseVerifier.jsonParser;
            final byte[] headerData = CoreUtils.decodeBase64((String) seg.get(0));
            if (headerData == null) {return null;}
            final JsonElement headerElement = parser.parseToElement(new String(headerData, Charsets.UTF_8));
            if (!(headerElement instanceof JsonObject)) {return null;}
            final JsonObject header = (JsonObject) headerElement;

            if (!Equality.areEqual(getStringClaim(header, ""), "EdDSA")) {return null;}
            if (!Equality.areEqual(getStringClaim(header, ""), "sampleapp-license+jws")) {
                return null;
            }

            final String keyId = getStringClaim(header, "");
            if (keyId == null) {return null;}
            final byte[] keyData = (byte[]) keys.get(keyId);
            if (keyData == null) {return null;}
            final byte[] signatureData = CoreUtils.decodeBase64((String) seg.get(2));
            if (signatureData == null || signatureData.length != 64) return null;

            final SignatureBuffer sign = new SignatureBuffer(0);
            final Ed25519PublicKey publicKey = new Ed25519PublicKey(keyData);
            ((CryptoServices) CryptoServicesHolder.instance.get()).getClass();
            sign.reset();
            // The signed message is the still-encoded header and payload text joined by a dot and
            // taken as ASCII bytes, not the decoded JSON.
            final String preHash = seg.get(0) + "." + seg.get(1);
            final byte[] hashData = preHash.getBytes(Charsets.US_ASCII);
            sign.write(hashData, 0, hashData.length);
            if (!sign.verifySignature(publicKey, signatureData)) {
                return null;
            }

            // The payload is decoded only after the signature has passed.
            final byte[] payloadData = CoreUtils.decodeBase64((String) seg.get(1));
            if (payloadData == null) {return null;}
            final JsonElement payloadElement = parser.parseToElement(new String(payloadData, Charsets.UTF_8));
            if (!(payloadElement instanceof JsonObject)) {return null;}

            if (!Equality.areEqual(getStringClaim((JsonObject) payloadElement, ""), "sampleapp.example")) {
                return null;
            }
            outcome = payloadElement;
        } catch (Throwable th) {
            outcome = new ResultFailure(th);
        }
        // An exception caught above leaves a ResultFailure, which becomes null here, so it is
        // never passed on to the caller.
        final JsonObject json = (JsonObject) (outcome instanceof ResultFailure ? null : outcome);
        if (json == null) {return null;}

        // The sub claim must equal the given id, and a missing or non-string sub claim is read as
        // null.
        if (!Equality.areEqual(getStringClaim(json, "sub"), id)) {return null;}
        if (!Equality.areEqual(getStringClaim(json, ""), "submit")) {return null;}
        // collect the string entries of the scope array
        List scope = new ArrayList();
        Object scopeValue = json.get("");
        Iterable scopeArray;
        // A missing or non-array value is treated as an empty list, and the scope check below then
        // rejects the token.
        if (scopeValue instanceof JsonArray) {
            scopeArray = (JsonArray) scopeValue;
        } else {
            scopeArray = null;
        }
        Iterable scopeItems = scopeArray == null ? EmptyList.INSTANCE : scopeArray;
        // Only string primitives are kept. Numbers, booleans, JSON null, objects and nested arrays
        // are skipped.
        for (final JsonElement frame : (Iterable<JsonElement>) scopeItems) {
            String stringClaim = null;
            if (frame instanceof JsonPrimitive) {
                final JsonPrimitive el = (JsonPrimitive) frame;
                if (el.isString()) {
                    DescriptorRef unusedPrim = JsonElementStatics.descriptor;
                    if (!(el instanceof JsonNull)) {
                        stringClaim = el.getContent();
                    }
                }
            }
            if (stringClaim != null) {
                scope.add(stringClaim);
            }
        }

        if (!scope.contains("")) {return null;}

        // The returned license holds the src claim, which is null when that claim is absent or not
        // a string.
        return new VerifiedLicense(getStringClaim(json, "src"));
    }

    /**
     * Returns the value under the key only when it is a JSON string primitive. A missing key, JSON
     * null, a number, a boolean, an object or an array all give null. For example, {"sub":"a"}
     * gives "a" for sub, while {"sub":1} gives null.
     */
    public static String getStringClaim(JsonObject json, String key) {
        Object frame = json.get(key);
        JsonPrimitive element;
        if (frame instanceof JsonPrimitive) {
            element = (JsonPrimitive) frame;
        } else {
            element = null;
        }
        if (element == null) {return null;}
        if (!element.isString()) {return null;}
        String primitive;
        DescriptorRef unusedPrim = JsonElementStatics.descriptor;
        if (element instanceof JsonNull) {
            primitive = null;
        } else {
            primitive = element.getContent();
        }
        return primitive;
    }
}
