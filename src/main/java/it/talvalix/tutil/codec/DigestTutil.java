/*
 * Computes MD5 or SHA-256 hex digests of files through Commons Codec, and stamps a file with its
 * own SHA-256. writeSha256Hex first blanks a 64-byte field starting at offset 1, then hashes the
 * whole file, then writes the uppercase hash into that same field.
 */
package it.talvalix.tutil.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.commons.codec.digest.DigestUtils;

public class DigestTutil {
	
	public enum DigestType {MD5_HEX,SHA_256_HEX}
	
	private static String SPACES = "                                                                "; 

	
	private static String digest(InputStream is, DigestType digestType) throws IOException {
		
		String ret = null;
				
		switch(digestType) {			
			case MD5_HEX: 
				ret = DigestUtils.md5Hex(is);
				break;
			case SHA_256_HEX: 
				ret = DigestUtils.sha256Hex(is);
				break;	
			default:
				break;
		}
		
		return ret;
				
	}

	private static String digest(File file, DigestType digestType) throws IOException {
		
		InputStream is = null;

		String hdigest = null;
		
		// A path that is not a regular file, such as a directory or a missing path, gives null
		// instead of a digest.
		if ( file.isFile() ){
			is = new FileInputStream( file.getAbsolutePath() );
			hdigest = digest( is, digestType );
			is.close();
		}
		
		return hdigest;		

	}
	
	public static String md5Hex(File file) throws IOException {
		
		return digest(file,DigestType.MD5_HEX);
		
	}
		
	public static String sha256Hex(File file) throws IOException {
		
		return digest(file, DigestType.SHA_256_HEX);
		
	}
	
	public static void writeSha256Hex(File file) throws IOException {

		RandomAccessFile raf = null;
		
		int startHash = 1;
		// The field runs from byte 1 up to byte 65 exclusive, since a SHA-256 hex string has 64
		// characters.
		int endHash = startHash + 64; //SHA-256 -> 64  
		

	    // The hash field is blanked first, so the hash covers the file with spaces at bytes 1 to
	    // 64. A checker must blank the same bytes before hashing.
	    try {

			raf = new RandomAccessFile(file, "rw");
	        
	        raf.seek(startHash);
	        raf.writeBytes( SPACES.substring(0, endHash - startHash ) );
	        raf.close();	        

	        String hashCode = DigestTutil.sha256Hex(file).toUpperCase();    
	        	        
	        raf = new RandomAccessFile(file, "rw");

	        raf.readLine();
	        
	        raf.seek(startHash);
	        raf.writeBytes( hashCode );
	        raf.close();
	        
	    } catch(Throwable e) {
	        // Any failure, including runtime errors, is rethrown wrapped in an IOException.
	        throw new IOException(e);
	    }
	}
	
}
