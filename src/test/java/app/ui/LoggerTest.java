package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @After
    public void tearDown() {
        Logger.setEnabled(false);
        Logger.deleteLogFile();
    }

    @Test
    public void linesReachTheLogFileOnlyWhileFileLoggingIsOn() {
        Logger.setEnabled(false);
        Logger.deleteLogFile();
        Logger.getInstance().log("before");
        assertFalse(Logger.getLogFile().exists());

        Logger.setEnabled(true);
        Logger.getInstance().log("first line");
        Logger.getInstance().error("failed", new IllegalStateException("boom"));
        // ConfigReader reads the same file
        assertTrue(ConfigReader.readConfigLine().endsWith("first line"));
        assertTrue(Logger.getLogFile().length() > 0);

        assertTrue(Logger.deleteLogFile());
        assertFalse(Logger.getLogFile().exists());
    }
}
