package me.krypton.rechat.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChatUtilsTest {

	@Test
	void sendMessageTurnsAmpersandCodesIntoSectionCodes() {
		List<String> received = new ArrayList<String>();

		ChatUtils.sendMessage(received::add, "&aHello &Lthere & bye &z");

		// a code after '&' is translated; '&' before a space or a letter that is no code stays
		assertEquals(1, received.size());
		// The expected text uses the section sign and keeps the upper-case L exactly as it was
		// written.
		assertEquals("\u00A7aHello \u00A7Lthere & bye &z", received.get(0));
	}
}
