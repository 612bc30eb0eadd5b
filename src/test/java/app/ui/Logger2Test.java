package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {
    @After
    public void tearDown() {
        Logger2.setEnabled(false);
        Logger2.deleteLogFile();
    }

    @Test
    public void linesReachTheLogFileOnlyWhileFileLoggingIsOn() {
        Logger2.setEnabled(false);
        Logger2.deleteLogFile();
        Logger2.getInstance().log("before");
        assertFalse(Logger2.getLogFile().exists());

        Logger2.setEnabled(true);
        Logger2.getInstance().log("first line");
        Logger2.getInstance().error("failed", new IllegalStateException("boom"));
        // ConfigReader reads the same file
        assertTrue(ConfigReader.readConfigLine().endsWith("first line"));
        assertTrue(Logger2.getLogFile().length() > 0);

        assertTrue(Logger2.deleteLogFile());
        assertFalse(Logger2.getLogFile().exists());
    }
}
