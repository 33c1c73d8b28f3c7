package com.callero;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_4597.Line;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class CalleroTest {
    static final Path FILE = Path.of("config/callero.json");

    @AfterEach
    void clear() throws Exception {
        // A label is still drawn at age 40 and gone at 41, so these frames let every queued label
        // expire before the next test starts.
        for (int i = 0; i < 41; i++) Game.frame();
        Files.deleteIfExists(FILE);
    }

    // Starts with these settings, sets the health values and renders a frame.
    static List<Line> hit(String settings, boolean client, float... health) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"visuals\":{\"damageIndicators\":{" + settings + "}}}");
        Game.start();
        Game.Living entity = new Game.Living(client);
        for (float h : health) entity.method_6033(h);
        return Game.frame();
    }

    @Test
    void damageShowsRisingFadingLabels() throws Exception {
        // After the baseline, drops of 2.5 and 10.5 show as 3 and 11, each drawn as four border
        // lines followed by its text.
        List<Line> lines = hit("", true, 18, 15.5f, 5); // 18 is the baseline
        Line main = lines.get(4), special = lines.get(9);
        assertEquals(10, lines.size());
        assertEquals("3 FFFFFFFF", main.text() + String.format(" %X", main.argb()));
        assertEquals("11 FFFF5555", special.text() + String.format(" %X", special.argb()));
        // 1.95 / 2 + 0.5 + 0.5, a frame's rise of 0.03, less a pixel of 0.03
        assertEquals(1.975, main.at().y, 1e-5);
        for (Line border : lines.subList(0, 4)) {
            assertEquals(0xFF000000, border.argb());
            // Each border copy sits one pixel off the text along a single axis.
            assertEquals(1, Math.abs(border.x() - main.x()) + Math.abs(border.y() - main.y()));
        }
        assertEquals(2.005, Game.frame().get(4).at().y, 1e-5);
        // Ages 1 and 2 were drawn above and this loop covers 3 to 27, so the next frame is age 28,
        // by which the alpha has fallen from 0xFF to 0xCC.
        for (int age = 3; age < 28; age++) Game.frame();
        assertEquals(0xCC, Game.frame().get(4).argb() >>> 24);
        for (int age = 29; age <= 40; age++) assertEquals(10, Game.frame().size());
        assertEquals(List.of(), Game.frame());
    }

    @Test
    void baselineHealingTinyChangesAndServerShowNothing() throws Exception {
        // After the baseline 10, rising to 25 is healing and the 0.005 drop is too small to draw.
        assertEquals(List.of(), hit("", true, 10, 25, 24.995f));
        assertEquals(List.of(), hit("", false, 20, 10, 5));
    }

    @Test
    void settingsFileChangesWhatIsDrawn() throws Exception {
        List<Line> lines = hit("\"showBorder\":false,\"scale\":2", true, 20, 17);
        assertEquals(1, lines.size());
        assertEquals(0.18, lines.get(0).at().x, 1e-5);
        // The queued "3" finishes; the disabled hit queues nothing.
        assertTrue(hit("\"enable\":false", true, 20, 10).stream().allMatch(line -> line.text().equals("3")));
    }
}
