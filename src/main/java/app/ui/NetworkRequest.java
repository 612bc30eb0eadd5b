package app.ui;

// The type of an unused field of UIDetailActivity (dataHolder): nothing in the code reads or sets it.
public class NetworkRequest {
}
