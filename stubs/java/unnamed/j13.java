package unnamed;

/** Stands in for protobuf's InvalidProtocolBufferException (protobuf is not served). */
public class j13 extends java.io.IOException {
    public j13(String message) {
        super(message);
    }
}
