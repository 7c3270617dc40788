/*
 * Checks that the score starts at 0 and that setScore overwrites rather than keeps a maximum:
 * after 120 then 45, getScore returns 45.
 */
package com.solralix.blockplane;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

	@Test
	public void storesTheLastScore() {
		assertEquals(0, PreferenceUtils.getScore());
		PreferenceUtils.setScore(120);
		PreferenceUtils.setScore(45);
		assertEquals(45, PreferenceUtils.getScore());
	}
}
