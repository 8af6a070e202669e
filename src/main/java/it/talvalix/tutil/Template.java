/*
 * Loads a whole template text, stores substitutions keyed by each tag wrapped in the delimiter,
 * and on replace swaps every occurrence of each key in the content. Write saves whatever the
 * content holds at that moment, so replace must run before it.
 */
package it.talvalix.tutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class Template {
	
	private Map<String, String> map = new HashMap<String, String>();
	
	private String content;
	
	private char delimiter = '#';
	
	private Charset charset = StandardCharsets.UTF_8;
	
	public Template(File templateFile) throws IOException{
		// The text is always read as UTF-8, because setCharset can only be called after
		// construction; the charset setting affects write only.
		this.content = FileUtils.readFileToString(templateFile, charset);
	}
	
	public Template(InputStream templateIs) throws IOException{
		this.content = IOUtils.toString(templateIs, charset);
		templateIs.close();
	}

	public void setDelimiter(char delimiter) {
		this.delimiter = delimiter;
	}
	
	public char getDelimiter() {
		return this.delimiter;
	}
	
	public Charset getCharset() {
		return charset;
	}

	public void setCharset(Charset charset) {
		this.charset = charset;
	}

	public void add(String tag, String value) {
		// The key is built now, so tag name gives #name#, and a later setDelimiter does not change
		// keys already stored.
		map.put((new StringBuilder().append(delimiter).append(tag).append(delimiter).toString()), value);
	}	
	
	public void replace() throws IOException {
		
		for (Map.Entry<String, String> pair : map.entrySet()) {
			content=content.replace(pair.getKey(), pair.getValue());
		}
		
	}	
	
	public void write(File file) throws IOException {
		FileUtils.writeStringToFile(file, content, charset);		
	}	
}
