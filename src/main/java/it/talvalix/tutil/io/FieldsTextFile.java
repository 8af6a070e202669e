/*
 * Loads a UTF-8 text file of key, separator, value lines. updateField changes the value on one
 * line, and write saves all lines back to the same file.
 */
package it.talvalix.tutil.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class FieldsTextFile {

	private File file;
	private List<String> lines;
	private String separator = "=";
	
	public FieldsTextFile(File textFile) throws IOException {
		file = textFile;
		lines = FileUtils.readLines(file, StandardCharsets.UTF_8);
	}

	public void updateField(String field, String value) {
		
		for(int i=0; i<lines.size(); i++) {
			
			String line = lines.get(i);
			
			// Matches by prefix, so field a also matches a line starting with ab. Only the first
			// match changes: its text from the first separator on is replaced, and a line without
			// the separator simply gets one appended.
			if(line.startsWith(field)) {
				line = StringUtils.substringBefore(line, separator);
				line += separator + value;
				lines.set(i, line);
				break;
			}	
			
		}		
	}
	
	public void write() throws IOException {
		FileUtils.writeLines(file, StandardCharsets.UTF_8.name(), lines, false);		
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}
	
}
