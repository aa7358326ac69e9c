/*
 * Checks that renderKhmer moves a pre-base vowel after a plain consonant, after a coeng pair and
 * after a register shifter, and that it leaves ោ (outside the moved range), Latin text and empty
 * input unchanged.
 */
package heng.trytogetu.khmerdaily;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KhmerRenderTest {

    @Test
    public void preBaseVowelMovesInFrontOfItsClusterAndAllElseStays() {
        KhmerRender kr = new KhmerRender();
        assertEquals("េនះ", kr.renderKhmer("នេះ"));
        assertEquals("ប្រចាំៃថ្ង", kr.renderKhmer("ប្រចាំថ្ងៃ"));
        assertEquals("ែម៉", kr.renderKhmer("ម៉ែ"));
        assertEquals("ហោរាសាស្ត្រ", kr.renderKhmer("ហោរាសាស្ត្រ"));
        assertEquals("Khmer Daily 2026", kr.renderKhmer("Khmer Daily 2026"));
        assertEquals("", kr.renderKhmer(""));
    }
}
