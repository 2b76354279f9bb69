/*
 * Names ten key operation kinds, ANY among them.
 */
package unnamed;

public enum KeyOperation {
    AGREEMENT,
    ENCRYPTION,
    DECRYPTION,
    KEYGEN,
    SIGNING,
    VERIFYING,
    AUTHENTICATION,
    VERIFICATION,
    PRF,
    ANY
}
