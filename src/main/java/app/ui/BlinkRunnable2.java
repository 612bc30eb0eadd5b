package app.ui;

public class BlinkRunnable2 implements Runnable {
    public final LoginScreen loginScreen;

    public BlinkRunnable2(LoginScreen v) {
        this.loginScreen = v;
    }

    @Override
    public void run() {
        if (LoginScreen.getBlinkCount(this.loginScreen) % 2 == 0) {
            LoginScreen.getBlinkView(this.loginScreen).setVisibility(4);
        } else {
            LoginScreen.getBlinkView(this.loginScreen).setVisibility(0);
        }
        if (LoginScreen.getState(this.loginScreen) == 2) {
            LoginScreen.setState(this.loginScreen, 0);
        }
        LoginScreen.getBlinkHandler(this.loginScreen).postDelayed(this.loginScreen.retryTask, 1000L);
    }
}
