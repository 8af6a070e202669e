/*
 * Converts strings to and from standard Base64, using UTF-8 bytes on both sides, so decoding an
 * encoded string gives back the same text.
 */
package it.talvalix.tutil.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Tutil {
	
	public static String encodeBase64( String toEncoded ) {
		
		byte[] bytes = toEncoded.getBytes(StandardCharsets.UTF_8);		
		return Base64.getEncoder().encodeToString(bytes);
				
	}    

	public static String decodeBase64( String toDecoded ) {
		
		byte[] decoded =  Base64.getDecoder().decode( toDecoded ); 
		return new String( decoded, StandardCharsets.UTF_8 );
		
	}
	
}
