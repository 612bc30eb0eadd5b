package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HangulJamoCodecTest {
    @Test
    public void searchKeyTurnsSyllablesIntoInitialConsonantsAndKeepsTheRest() {
        assertEquals("ㅎㄱㄷ 010-1234", HangulJamoCodec.decompose("홍길동 010-1234"));
        assertEquals("ㄲㅎ", HangulJamoCodec.decompose("까힣"));
    }

    @Test
    public void maskedSearchTurnsOnlyThePositionsTheQueryGivesAsConsonants() {
        assertEquals("ㄱ나", HangulJamoCodec.decomposeWithFlags("가나", "ㄱ나"));
        assertEquals("가", HangulJamoCodec.decodeWithMask("가", null));
    }
}
