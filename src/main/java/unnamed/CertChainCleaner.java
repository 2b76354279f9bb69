/*
 * Rebuilds a server certificate chain from the leaf up to a trusted root, dropping presented
 * certificates that take no part in the path. clean keeps the first certificate, then repeatedly
 * either asks trustRootIndex for a trusted issuer of the newest certificate or searches the
 * remaining presented certificates for one that signed it. It stops when it reaches a self-signed
 * trust root. verifySignedBy checks the name link, the signer's path-length allowance and the
 * signature. Equality and hashing depend only on the trust root index.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.jvm.internal.Intrinsics;

public final class CertChainCleaner extends Cleaner {
   public final TrustRootIndex trustRootIndex;

   public CertChainCleaner(TrustRootIndex trustRootIndex) {
      this.trustRootIndex = trustRootIndex;
   }

   /**
    * Needs the issuer name to match the signer's subject, and getBasicConstraints to be at least
    * minIntermediates; a non-CA returns -1, so it fails even for 0. A GeneralSecurityException
    * from the signature check gives false.
    */
   public static boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert, int minIntermediates) {
      if (Intrinsics.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= minIntermediates) {
         try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
         } catch (GeneralSecurityException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof CertChainCleaner && Intrinsics.areEqual(((CertChainCleaner) other).trustRootIndex, this.trustRootIndex);
      }
   }

   @Override
   public final int hashCode() {
      return this.trustRootIndex.hashCode();
   }

   @Override
   public final List clean(String hostname, List chain) {
      try {
         ArrayDeque queue = new ArrayDeque<>(chain);
         List result = new ArrayList();
         // The leaf is always kept first; an empty chain fails here and the error is rethrown
         // through sneakyThrow.
         result.add(queue.removeFirst());
         boolean signedByKnownRoot = false;

         for (int attempt = 0; attempt < 9; attempt++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findTrustRoot(toVerify);
            if (trustedCert == null) {
               Iterator iterator = queue.iterator();
               X509Certificate signingCert;
               do {
                  if (!iterator.hasNext()) {
                     if (signedByKnownRoot) {
                        return result;
                     }
                     throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                  }

                  signingCert = (X509Certificate) iterator.next();
               } while (!verifySignedBy(toVerify, signingCert, result.size() - 1));

               // The required depth is result.size() - 1: the leaf's signer needs 0 and the next
               // signer 1. Example: for [leaf, int, root] with root indexed for int, int is taken
               // here for the leaf, then the next pass appends root and returns.
               iterator.remove();
               result.add(signingCert);
            } else {
               // Skips appending only when the leaf itself is the trust root, so it is not listed
               // twice.
               if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                  result.add(trustedCert);
               }

               if (verifySignedBy(trustedCert, trustedCert, result.size() - 2)) {
                  return result;
               }

               // A trusted but not self-signed cert: keep looking for its signer, and if none
               // turns up, return the chain ending at it.
               signedByKnownRoot = true;
            }
         }

         // Reached after 9 passes without a self-signed root or an exhausted search.
         throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
