/*
 * Exception whose message is built once in the constructor from the response and its cached text,
 * which getMessage then returns unchanged.
 */
package unnamed;

public final class ClientRequestException extends vw1 {
   public final String message;

   public ClientRequestException(pq0 response, String cachedResponseText) {
      super(response, cachedResponseText);
      response.getClass();
      cachedResponseText.getClass();
      // The cached response text is quoted at the end of the message.
      this.message = "Client request(" + response.r().c().a0().a + " " + response.r().c().L() + ") invalid: " + response.e() + ". Text: \"" + cachedResponseText + "\"";
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
