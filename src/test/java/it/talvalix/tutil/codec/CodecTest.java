/*
 * Tests the codec helpers: Base64 encoding of text in both directions, and MD5 and SHA-256 digests
 * of files written in a temporary folder.
 */
package it.talvalix.tutil.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodecTest {

	@Test
	void base64RoundTripOfNonAsciiText() {
		String text = "Perché è città? €";
		// The round trip must give back the exact text, accents and euro sign included, so
		// encoding and decoding must use the same charset.
		assertEquals("UGVyY2jDqSDDqCBjaXR0w6A/IOKCrA==", Base64Tutil.encodeBase64(text));
		assertEquals(text, Base64Tutil.decodeBase64("UGVyY2jDqSDDqCBjaXR0w6A/IOKCrA=="));
	}

	@Test
	void digestsOfAFile(@TempDir Path dir) throws Exception {
		File file = dir.resolve("abc.txt").toFile();
		FileUtils.writeStringToFile(file, "abc", StandardCharsets.US_ASCII);
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestTutil.md5Hex(file));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", DigestTutil.sha256Hex(file));
		// A directory cannot be digested; sha256Hex returns null for it instead of throwing.
		assertNull(DigestTutil.sha256Hex(dir.toFile()));
	}

	@Test
	void writeSha256HexFillsBytesOneToSixtyFour(@TempDir Path dir) throws Exception {
		File file = dir.resolve("fornitura.txt").toFile();
		String field = "0123456789012345678901234567890123456789012345678901234567890123";
		FileUtils.writeStringToFile(file, "A" + field + "coda\n", StandardCharsets.US_ASCII);

		// Bytes 1 to 64, right after the first byte, form the field. The expected result blanks
		// that field to spaces, hashes the whole file, and writes the uppercase hex digest back
		// into the same 64 bytes. Every other byte stays as it was.
		DigestTutil.writeSha256Hex(file);

		String blanked = "A" + field.replaceAll(".", " ") + "coda\n";
		String expected = "A" + DigestUtils.sha256Hex(blanked).toUpperCase() + "coda\n";
		assertEquals(expected, FileUtils.readFileToString(file, StandardCharsets.US_ASCII));
	}

}
