package errors;

/** Stand-in for the messaging library's error sink, handed to a callback by the dispatcher. */
public class ErrorSink {
}
