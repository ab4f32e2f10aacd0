/*
 * Checks the stat sheets that SidekickStat derives from each SidekickId: grade ranges, wrapped
 * ability text, lookup by id, global rating, and how damage, speed and range follow the id's
 * numbers and the grid size.
 */
package com.jalnetor.kaps.sidekick;

import com.jalnetor.kaps.level.Grid;
import com.jalnetor.kaps.level.Level;
import com.jalnetor.kaps.sidekick.SidekickStat.Stat;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SidekickStatTest {

    @Test
    void everySidekickLoadsWithStatsWithinGrades() {
        for (SidekickStat s : SidekickStat.values()) {
            // Each sidekick must carry exactly one grade per Stat, and each grade must lie between
            // 0 and MAX_GRADE inclusive.
            assertEquals(Stat.values().length, s.defaultStats.size(), s.name());
            s.defaultStats.values().forEach(g -> assertTrue(0 <= g && g <= SidekickStat.MAX_GRADE, s + " " + g));
        }
    }

    @Test
    void abilityTextWrapsIntoRowsOfAtMost35Characters() {
        assertEquals(List.of("Slices two segments of 3 tiles,", "horizontally and vertically"), SidekickStat.CUTR.splitAbilityDesc);
        for (SidekickStat s : SidekickStat.values()) {
            s.splitAbilityDesc.forEach(row -> assertTrue(row.length() <= 35, row));
            // Joining the rows with single spaces must give back the full text, so wrapping breaks
            // only at spaces and drops no words.
            assertEquals(s.abilityDesc, String.join(" ", s.splitAbilityDesc));
        }
    }

    @Test
    void findsStatsById() {
        for (SidekickId id : SidekickId.values()) assertSame(id, SidekickStat.findById(id).id());
        // A null id is rejected with an IllegalArgumentException rather than returning a null
        // result.
        assertEquals("Missing stats for null",
                assertThrows(IllegalArgumentException.class, () -> SidekickStat.findById(null)).getMessage());
    }

    @Test
    void globalRatingIsTheSumLess7Point5() {
        // The commented grades sum to 10, and 10 less 7.5 gives the expected 2.5.
        assertEquals(2.5, SidekickStat.SHFL.globalRating()); // 0 + 5 + 0 + 5
        for (SidekickStat s : SidekickStat.values())
            assertTrue(0 <= s.globalRating() && s.globalRating() <= SidekickStat.MAX_GRADE, s.name());
    }

    @Test
    void damageGetsABonusByRange() {
        assertEquals(2, SidekickStat.BMBR.defaultStats.get(Stat.DAMAGE)); // damage 1, range 8: +1
        assertEquals(3.5, SidekickStat.BTCH.defaultStats.get(Stat.DAMAGE)); // damage 2, range 2: +0.5
        assertEquals(5, SidekickStat.SNPR.defaultStats.get(Stat.DAMAGE)); // damage 3, range 1: +0
        assertEquals(0, SidekickStat.PNTR.defaultStats.get(Stat.DAMAGE)); // no damage, no bonus
    }

    @Test
    void speedFollowsManaForPassiveAndActiveSidekicks() {
        assertEquals(5, SidekickStat.SHFL.defaultStats.get(Stat.SPEED)); // passive, mana 4 counts as 5
        assertEquals(1.5, SidekickStat.SHDW.defaultStats.get(Stat.SPEED)); // passive, mana 12
        assertEquals(1, SidekickStat.BMBR.defaultStats.get(Stat.SPEED)); // active, mana 24: 48 / 5 = 9
    }

    @Test
    void rangeIsCappedAt10AndHalved() {
        assertEquals(4, SidekickStat.BMBR.defaultStats.get(Stat.RANGE));
        // The range value is capped at 10 and then halved, so 72 caps to 10 and halves to 5, while
        // BOMBER's 8 halves to 4.
        assertEquals(5, SidekickStat.SHFL.defaultStats.get(Stat.RANGE)); // 6 * 12 = 72
    }

    @Test
    void statsOnALevelFollowItsGrid() {
        Map<Stat, Double> small = SidekickStat.findById(SidekickId.MOSES, new Level(new Grid(3, 4)));
        // On a 3x4 grid the range is 4, which halves to 2, while the default grid gives MOSES the
        // capped 5.
        assertEquals(2, small.get(Stat.RANGE)); // a column of 4
        assertEquals(1.5, small.get(Stat.DAMAGE)); // range 4: +0.5
        assertEquals(5, SidekickStat.MOSS.defaultStats.get(Stat.RANGE));
    }
}
