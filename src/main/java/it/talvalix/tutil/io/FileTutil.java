/*
 * Builds target paths by tagging a file name with the current epoch milliseconds, a prefix or
 * suffix, or a date or date-time prefix from DateTutil. The date-time form is used to copy or move
 * files and directories into a backup directory. Other helpers swap the extension or base name
 * while keeping the parent directory.
 */
package it.talvalix.tutil.io;

import it.talvalix.tutil.time.DateTutil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class FileTutil {
	
	public static String getNameMilli(String name) {

		// For a.txt this gives a_ followed by the milliseconds and .txt; a name without an
		// extension ends in a bare dot.
		return FilenameUtils.getBaseName(name) + "_" + Instant.now().toEpochMilli() + "." + FilenameUtils.getExtension(name);
		
	}
	
	public static Path getMilli(Path directory, Path file) {
		return directory.resolve(getNameMilli(file.toString()));
	}
	
	public static File getFileWithPrefix(Path directory, Path file, String prefix) {
		
	    String newFileName = prefix + "_" + file.getFileName();		
	    return directory.resolve(newFileName).toFile();		
	}
	
	public static File getFileWithSuffix(Path directory, Path file, String suffix) {
		
		// The suffix goes after the whole name, extension included, so a.txt with suffix old gives
		// a.txt_old.
		String newFileName = file.getFileName() + "_" + suffix;
	    
	    return directory.resolve(newFileName).toFile();		
	}
	
	
	public static File getFileWithDate(Path directory, Path file) throws IOException {
		//data come prefisso al nome del file
		DateTutil du = new DateTutil();
	    return getFileWithPrefix(directory, file, du.getDateFileAsString());		    
	}
	
	public static File getFileWithDateTime(Path directory, Path file) throws IOException {
		//data e ora come prefisso al nome del file
		DateTutil du = new DateTutil();
	    return getFileWithPrefix(directory, file, du.getDateTimeFileAsString());		    
	}
	
	public static void copyDirectoryForBackup(Path directoryForBackup, Path directory) throws IOException {
		// The backup copy is named after the source directory's last name element, prefixed with
		// the date-time string and an underscore.
		FileUtils.copyDirectory(directory.toFile(), getFileWithDateTime(directoryForBackup, directory));		
	}

	public static void copyFileForBackup(Path directoryForBackup, Path file) throws IOException {
		FileUtils.copyFile(file.toFile(), getFileWithDateTime(directoryForBackup, file));
	}

	public static void moveFileForBackup(Path directoryForBackup, Path file) throws IOException {
		FileUtils.moveFile(file.toFile(), getFileWithDateTime(directoryForBackup, file));
	}

	public static Path changeExtension(Path file, String newExtension){
		String baseName = FilenameUtils.getBaseName(file.toString());	
		Path dir = file.getParent();
		// A path with no parent, such as a bare file name, gives a relative path holding just the
		// new name.
		return (dir!=null?dir.resolve(baseName+"."+newExtension):Paths.get(baseName+"."+newExtension));
	}
	
	public static Path changeBaseName(Path file, String newBaseName){
		String extension = FilenameUtils.getExtension(file.toString());
		String newfileName = newBaseName+"."+extension;
		Path dir = file.getParent();
		return (dir!=null?dir.resolve(newfileName):Paths.get(newfileName));
	}
	
}
