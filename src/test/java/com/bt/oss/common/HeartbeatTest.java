/*
 * Checks three things about heartbeats. A Heartbeat thread calls doAction about once per period
 * until halt. With a zero period it ends without acting. FileUpdateCheckHeartbeat calls
 * doFileModifiedAction once for each change of the watched file's modification time.
 */
package com.bt.oss.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Tests Heartbeat and FileUpdateCheckHeartbeat.
 */
public class HeartbeatTest {

	private static class CountingHeartbeat extends Heartbeat {

		/**
		 * The counter is atomic because doAction runs on the heartbeat thread while the test
		 * thread reads the count.
		 */
		private final AtomicInteger c_count = new AtomicInteger();

		CountingHeartbeat(long p_period) {
			super(p_period);
		}

		protected void doAction() {
			c_count.incrementAndGet();
		}
	}

	@Test
	public void actsOncePerPeriodUntilHalted() throws Exception {
		CountingHeartbeat l_beat = new CountingHeartbeat(20);
		l_beat.start();
		Thread.sleep(300);
		l_beat.halt();
		l_beat.join(1000);
		assertFalse(l_beat.isAlive());
		// About 15 actions fit in 300 ms with a 20 ms period, and the bounds 3 to 16 leave room
		// for scheduling delays.
		assertTrue(l_beat.c_count.get() >= 3 && l_beat.c_count.get() <= 16);
	}

	@Test
	public void zeroPeriodNeverActs() throws Exception {
		CountingHeartbeat l_beat = new CountingHeartbeat(0);
		l_beat.start();
		// The thread is never halted, so a dead thread after join shows that a zero period makes
		// it end on its own.
		l_beat.join(1000);
		assertFalse(l_beat.isAlive());
		assertEquals(0, l_beat.c_count.get());
	}

	@Test
	public void fileActionOncePerChange() throws Exception {
		File l_file = File.createTempFile("heartbeat", ".txt");
		l_file.deleteOnExit();
		final AtomicInteger l_changes = new AtomicInteger();
		FileUpdateCheckHeartbeat l_beat = new FileUpdateCheckHeartbeat(20) {
			protected void doFileModifiedAction() {
				l_changes.incrementAndGet();
			}
		};
		l_beat.setFilename(l_file.getPath());
		l_beat.start();
		Thread.sleep(200);
		assertEquals(0, l_changes.get());
		// Moving the modification time forward by a second counts as one change, without writing
		// the file.
		l_file.setLastModified(l_file.lastModified() + 1000);
		Thread.sleep(200);
		assertEquals(1, l_changes.get());
		l_beat.halt();
		l_beat.join(1000);
	}
}
