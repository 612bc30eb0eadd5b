package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TextPatternTest {

    // the record search (LogListView) matches typed initial consonants against names
    @Test
    public void initialConsonantsMatchSyllablesThatStartWithThem() {
        assertTrue(TextPattern.contains("홍길동 010-1234", "ㄱㄷ"));
        assertTrue(TextPattern.contains("홍길동", "길ㄷ"));
        assertFalse(TextPattern.contains("홍길동", "ㄷㄱ"));
        assertTrue(TextPattern.contains("010-1234", "1234"));
    }

    @Test
    public void everyMatchIsFoundInTurn() {
        List<Integer> starts = new ArrayList<Integer>();
        for (TextSpan span : new RecordItemIterable(new TextPattern("ㄱ"), "가나고다", 0)) {
            starts.add(span.getStart());
        }
        assertEquals(2, starts.size());
        assertEquals(0, (int) starts.get(0));
        assertEquals(2, (int) starts.get(1));
    }
}
