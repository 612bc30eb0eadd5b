package app.ui;

// Type of CallDetailView's dialogHelper field, which nothing reads or calls.
public class NetworkHelper {
}
