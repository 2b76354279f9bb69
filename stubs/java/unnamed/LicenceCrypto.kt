// Stands in for BouncyCastle's Ed25519 verification under LicenseVerifier's names, handing on to the
// real package: Ed25519PublicKey is Ed25519PublicKeyParameters, SignatureBuffer is Ed25519Signer's
// message buffer, and CryptoServicesHolder/CryptoServices the registrar LicenseVerifier touches before
// it verifies. (Written in step 6 for LicenseVerifier; the BouncyCastle names belong to step 5.)
package unnamed

import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicReference
import org.bouncycastle.crypto.CryptoServicesRegistrar
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

class Ed25519PublicKey(encoded: ByteArray) {
    @JvmField
    val parameters = Ed25519PublicKeyParameters(encoded)
}

/** Collects the signed message; verifySignature checks it with Ed25519Signer. */
class SignatureBuffer(@Suppress("UNUSED_PARAMETER") mode: Int) {
    private val buffer = ByteArrayOutputStream()

    fun reset() = buffer.reset()

    fun write(data: ByteArray, offset: Int, length: Int) = buffer.write(data, offset, length)

    fun verifySignature(key: Ed25519PublicKey, signature: ByteArray): Boolean {
        val signer = Ed25519Signer()
        signer.init(false, key.parameters)
        val message = buffer.toByteArray()
        signer.update(message, 0, message.size)
        return signer.verifySignature(signature)
    }
}

class CryptoServices(@JvmField val random: SecureRandom)

object CryptoServicesHolder {
    @JvmField
    val instance: AtomicReference<CryptoServices> = AtomicReference(CryptoServices(CryptoServicesRegistrar.getSecureRandom()))
}
