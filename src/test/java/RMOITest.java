/*
 * Integration tests that launch the RMOI sketch in a real window, post AWT mouse presses to it,
 * and check its fields and rendered pixels. FrameHooks is registered with the sketch for pre, post
 * and mouseEvent. Changes queued by a test run at the start of a frame, a reader runs at its end,
 * and each press is noted with the frame that handled it. All tests share one running sketch, so
 * each first brings it to the state it needs with show or a queued change. start must run before
 * any test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * Drives the real sketch in a real window: AWT mouse presses on its component, its own fields and
 * the pixels of its frame, read on its animation thread between frames.
 */
public class RMOITest {
	
	static RMOI sketch;
	static final FrameHooks hooks = new FrameHooks();
	/**
	 * Read once, right after launch, before any test's clicks can change the flag.
	 */
	static int flagAtStart;
	
	/**
	 * Registered with the sketch: runs the test's changes before a frame, its reads after one, and
	 * notes the frame in which each mouse press is handled.
	 */
	public static class FrameHooks {
		/**
		 * A concurrent queue because the test thread adds changes while the animation thread polls
		 * them.
		 */
		final ConcurrentLinkedQueue<Runnable> before = new ConcurrentLinkedQueue<>();
		/**
		 * Volatile so that a reader installed on the animation thread, or reset on the test
		 * thread, is seen by the other thread.
		 */
		volatile Runnable after = () -> {};
		volatile int presses, pressFrame;
		
		public void pre() {
			// Drains every change queued so far, in order, so changes added between two frames all
			// apply before the same frame.
			for (Runnable change; (change = before.poll()) != null;) {
				change.run();
			}
		}
		
		public void post() {
			after.run();
		}
		
		public void mouseEvent(processing.event.MouseEvent event) {
			if (event.getAction() == processing.event.MouseEvent.PRESS) {
				// Stored before the count is raised, so press never sees the new count paired with
				// a stale frame.
				pressFrame = sketch.frameCount;
				presses++;
			}
		}
	}
	
	@BeforeClass
	public static void start() throws ClassNotFoundException {
		// Loaded before the window opens: loading it on this thread while the X toolkit's thread waits
		// for it to load deadlocks AWT.
		Class.forName(MouseEvent.class.getName());
		sketch = new RMOI();
		// Hooks are registered before runSketch so they are in place from the first frame.
		sketch.registerMethod("pre", hooks);
		sketch.registerMethod("post", hooks);
		sketch.registerMethod("mouseEvent", hooks);
		PApplet.runSketch(new String[] { "RMOI" }, sketch);
		// Waits until frameCount passes 1, so the sketch is drawing frames before any test reads
		// its fields.
		waitFor(() -> sketch.frameCount > 1);
		flagAtStart = sketch.flag;
	}
	
	static void waitFor(BooleanSupplier ready) {
		// Ten seconds on the monotonic nanoTime clock; going past it fails the test with "timed
		// out".
		long end = System.nanoTime() + 10_000_000_000L;
		while (!ready.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < end);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
	
	/** Presses a mouse button on the sketch and returns once the frame that handled it is done. */
	static void press(int button) {
		// The count is read before posting, so a press that is handled at once is still noticed.
		int count = hooks.presses;
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.getMaskForButton(button), 250, 250, 1, false, button));
		// Returns only after a new frame has begun since the press was handled. For example, a
		// press handled at frame 40 returns once frameCount reaches 41.
		waitFor(() -> hooks.presses > count && sketch.frameCount > hooks.pressFrame);
	}
	
	static void show(int illusion) {
		for (int clicks = 0; sketch.flag != illusion; ++clicks) {
			// At most 12 left clicks, enough to step through the title and flags 0 to 10 once.
			assertTrue(clicks < 12);
			press(MouseEvent.BUTTON1);
		}
	}
	
	/** Makes the change before a frame, then reads the value after each frame until done holds. */
	static <T> List<T> watch(Runnable change, Supplier<T> value, Predicate<List<T>> done) {
		// Copy-on-write because the animation thread appends while the test thread tests done.
		List<T> seen = new CopyOnWriteArrayList<>();
		hooks.before.add(() -> {
			change.run();
			// The reader is installed from inside the change, so the first reading comes from the
			// frame the change was made in, not from an earlier frame.
			hooks.after = () -> seen.add(value.get());
		});
		waitFor(() -> done.test(seen));
		// Later frames stop appending once done holds.
		hooks.after = () -> {};
		return seen;
	}
	
	static PImage frame(Runnable change) {
		// The sketch's no-argument get copies the whole frame; the copy is taken after the first
		// frame drawn after the change.
		return watch(change, sketch::get, seen -> !seen.isEmpty()).get(0);
	}
	
	/** Put next to each bound and moving towards it, the value reaches the bound and turns back there. */
	static void swings(int illusion, int[] state, int low, int high) {
		show(illusion);
		// Each row holds a start value, a direction and the bound. For 10 to 49 that is 48 moving
		// up toward 49, then 11 moving down toward 10.
		for (int[] start : new int[][] { { high - 1, 1, high }, { low + 1, -1, low } }) {
			// Done once the bound has been reached and the start value is seen again after it,
			// meaning the value has turned back.
			List<Integer> seen = watch(() -> {
				state[0] = start[0];
				state[1] = start[1];
			}, () -> state[0], s -> s.contains(start[2]) && s.lastIndexOf(start[0]) > s.indexOf(start[2]));
			// The bound must be the extreme value seen, so the value never passes it.
			assertEquals(start[2], (int) (start[1] > 0 ? Collections.max(seen) : Collections.min(seen)));
		}
	}
	
	/** Set just before its wrap, the value runs on one a frame through it. */
	static void cycles(int illusion, IntConsumer set, Supplier<Integer> value, int from, Integer... expected) {
		show(illusion);
		// Sets the value to from, then compares the first readings. For example 58 must read 59,
		// 50, 51, which shows the wrap from 59 to 50.
		List<Integer> seen = watch(() -> set.accept(from), value, s -> s.size() >= expected.length);
		assertEquals(Arrays.asList(expected), seen.subList(0, expected.length));
	}
	
	static void assertSize(PImage image, int width, int height) {
		assertNotNull(image);
		assertEquals(width, image.width);
		assertEquals(height, image.height);
	}
	
	static boolean blueNear(PImage frame, int x, int y) {
		for (int dx = -2; dx <= 2; ++dx) {
			for (int dy = -2; dy <= 2; ++dy) {
				int color = frame.get(x + dx, y + dy);
				// Counts a pixel as blue when its blue channel exceeds red by more than 60. The 5
				// by 5 window tolerates lines a pixel or two off.
				if ((color & 0xFF) > ((color >> 16) & 0xFF) + 60) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Test
	public void startOpensTitleWindowWithAllImages() {
		assertEquals(-1, flagAtStart);
		assertEquals(500, sketch.getWidth());
		assertEquals(600, sketch.getHeight());
		assertTrue(sketch.frame.isVisible());
		assertSize(sketch.title, 500, 600);
		for (PImage explanation : sketch.explanation) {
			assertSize(explanation, 500, 100);
		}
		assertSize(sketch.jastrow, 120, 45);
		assertSize(sketch.diamond, 160, 160);
	}
	
	@Test
	public void leftClickGoesFromTitleThroughEachIllusionAndWraps() {
		// Returns to the title first, so the sequence does not depend on which tests ran before.
		frame(() -> sketch.flag = -1);
		for (int click = 0; click < 12; ++click) {
			press(MouseEvent.BUTTON1);
			// Twelve clicks give flags 0 to 10 and then, for example, 11 % 11 = 0, the wrap.
			assertEquals(click % 11, sketch.flag);
			if (sketch.flag == 6) {
				// Hermann paints the whole window black; the explanation covers rows 500 to 599.
				int[] pixels = frame(() -> {}).pixels;
				int black = 0;
				for (int i = 0; i < 500 * 600; ++i) {
					// In a frame 500 pixels wide, indexes from 250000 are rows 500 to 599.
					if (i >= 500 * 500) {
						assertEquals("pixel " + i, 0xFFFFFF, pixels[i] & 0xFFFFFF);
					} else if ((pixels[i] & 0xFFFFFF) == 0) {
						++black;
					}
				}
				// More than half of the top 500 rows must be pure black.
				assertTrue(black > 500 * 500 / 2);
			}
		}
	}
	
	@Test
	public void rightClickPausesAndResumesAndOtherButtonsKeepTheirJobs() {
		show(1);
		// Pairs the slope with a hash of the frame; a set of size one means neither changed over
		// five frames.
		Supplier<List<Integer>> slopeAndFrame = () -> Arrays.asList(sketch.flag1_lineSlope[0], Arrays.hashCode(sketch.get().pixels));
		press(MouseEvent.BUTTON3);
		assertEquals(1, new HashSet<>(watch(() -> {}, slopeAndFrame, s -> s.size() >= 5)).size());
		// A middle click must change neither the pause state nor the flag.
		press(MouseEvent.BUTTON2);
		assertEquals(-1, sketch.pauseFlag);
		assertEquals(1, sketch.flag);
		press(MouseEvent.BUTTON3);
		assertTrue(new HashSet<>(watch(() -> {}, slopeAndFrame, s -> s.size() >= 5)).size() > 1);
		// Pauses again; the following left click must both resume and advance from 1 to 2.
		press(MouseEvent.BUTTON3);
		press(MouseEvent.BUTTON1);
		assertEquals(1, sketch.pauseFlag);
		assertEquals(2, sketch.flag);
	}
	
	@Test
	public void ebbinghausCircleSizeSwings10To49() {
		swings(0, sketch.flag0_circleSize, 10, 49);
	}
	
	@Test
	public void mullerLyerFinAngleSwings30To150() {
		swings(1, sketch.flag1_lineSlope, 30, 150);
	}
	
	@Test
	public void delboeufRingSwings30To70() {
		swings(2, sketch.flag2_circleSize, 30, 70);
	}
	
	@Test
	public void cafeWallOffsetSwings2To23() {
		swings(3, sketch.flag3_blackBoxX, 2, 23);
	}
	
	@Test
	public void heringLinesTurnWhenLine18PassesItsBoundsAndTheFastestAreNotDrawn() {
		show(4);
		int[] lineY = sketch.flag4_lineY;
		int[] lineDY = sketch.flag4_lineDY;
		for (int pass = 0; pass < 2; ++pass) {
			int[] was = new int[39];
			List<int[]> seen = watch(() -> {
				// Directions are snapshotted in the same frame as the change, so countTurned
				// measures flips that happen after it.
				System.arraycopy(lineDY, 0, was, 0, 39);
				lineY[18] = was[18] > 0 ? 1490 : -990;
			}, () -> new int[] { lineY[18], countTurned(was, lineDY) }, s -> !s.isEmpty() && s.get(s.size() - 1)[1] == 39);
			int far = was[18] > 0 ? seen.stream().mapToInt(s -> s[0]).max().getAsInt()
					: seen.stream().mapToInt(s -> s[0]).min().getAsInt();
			assertEquals(was[18] > 0 ? 1509 : -1009, far);
		}
		PImage frame = frame(() -> {
			// Zero speeds freeze every line, so the captured frame shows exactly these positions.
			Arrays.fill(lineDY, 0);
			Arrays.fill(lineY, 250);
			lineY[17] = 50;
			lineY[18] = 100;
			lineY[19] = 400;
		});
		assertTrue(blueNear(frame, 100, 130));		// line 17, from (0, 50) to (500, 450)
		assertFalse(blueNear(frame, 100, 160));		// line 18, from (0, 100) to (500, 400)
		assertFalse(blueNear(frame, 100, 340));		// line 19, from (0, 400) to (500, 100)
		assertEquals(0xFF0000, frame.get(210, 50) & 0xFFFFFF);
		assertEquals(0xFF0000, frame.get(290, 50) & 0xFFFFFF);
		assertEquals(0xFFFFFF, frame.get(250, 50) & 0xFFFFFF);
	}
	
	static int countTurned(int[] was, int[] now) {
		int turned = 0;
		for (int i = 0; i < was.length; ++i) {
			// A line counts as turned when its direction is the exact negation, so a zero
			// direction always counts.
			if (now[i] == -was[i]) {
				++turned;
			}
		}
		return turned;
	}
	
	@Test
	public void zollnerAngleSwings120To240() {
		swings(5, sketch.flag5_angle, 120, 240);
	}
	
	@Test
	public void hermannLinesStopAtTheEdgesAndTurnWithANewSpeed() {
		show(6);
		for (int toward : new int[] { 2, -2 }) {
			int edge = toward > 0 ? 500 : 0;
			int[] after = watch(() -> {
				// Starts one step short of the edge, for example 499 moving +2, where a plain step
				// would reach 501.
				sketch.flag6_lineX[0] = sketch.flag6_lineY[0] = edge - toward / 2;
				sketch.flag6_lineDX[0] = sketch.flag6_lineDY[0] = toward;
			}, () -> new int[] { sketch.flag6_lineX[0], sketch.flag6_lineDX[0], sketch.flag6_lineY[0], sketch.flag6_lineDY[0] },
					s -> !s.isEmpty()).get(0);
			int back = -Integer.signum(toward);
			assertEquals(edge, after[0]);
			assertEquals(edge, after[2]);
			// The new speed must point away from the edge with size 1 or 2.
			assertTrue(after[1] == back || after[1] == 2 * back);
			assertTrue(after[3] == back || after[3] == 2 * back);
		}
	}
	
	@Test
	public void ehrensteinRingSizeCycles50To59() {
		cycles(7, size -> sketch.flag7_circleSize = size, () -> sketch.flag7_circleSize, 58, 59, 50, 51);
	}
	
	@Test
	public void sanderOffsetsTurnPastPlusMinus40() {
		show(8);
		int[] offset = sketch.flag8_underlineX;
		int[] step = sketch.flag8_underlineDX;
		List<int[]> seen = watch(() -> {
			offset[0] = 40;
			step[0] = 1;
			offset[11] = -40;
			step[11] = -1;
		}, () -> new int[] { offset[0], offset[11] }, s -> !s.isEmpty() && s.get(s.size() - 1)[0] == 39);
		assertEquals(41, seen.stream().mapToInt(s -> s[0]).max().getAsInt());
		assertEquals(-41, seen.stream().mapToInt(s -> s[1]).min().getAsInt());
		// In the same frame, offset 11 has returned to -39 from -41.
		assertEquals(-39, seen.get(seen.size() - 1)[1]);
	}
	
	@Test
	public void jastrowTimeCycles0To59() {
		// Expects 58, 59, 0, 1, the wrap back to 0 after 59.
		cycles(9, time -> sketch.flag9_time = time, () -> sketch.flag9_time, 58, 59, 0, 1);
	}
	
	@Test
	public void diamondPlaceCycles0To299() {
		// Expects 298, 299, 0, 1, the wrap back to 0 after 299.
		cycles(10, place -> sketch.flag10_place = place, () -> sketch.flag10_place, 298, 299, 0, 1);
	}
}
