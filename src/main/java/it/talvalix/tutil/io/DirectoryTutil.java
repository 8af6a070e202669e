/*
 * Lists the files of one directory, optionally filtered by extension, and runs a CheckFile over
 * each file. The files that pass go into a list, and the ones that fail go into a map from the
 * file to its exception message. Both collections grow across process calls, because neither is
 * cleared.
 */
package it.talvalix.tutil.io;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryTutil {

	private File directory;
	private List<File> okList = new ArrayList<File>();
	private Map<File,String> notOkMap = new HashMap<File,String>();
	
	public DirectoryTutil(File folder) {
		directory = folder;
	}
	
	public File[] getFiles(String extensionFilter) {
		return directory.listFiles(new FilenameFilter() { 
            public boolean accept(File dir, String name) {
                // Matching ignores case and needs the dot, so the filter txt accepts a.TXT but not
                // atxt.
                return name.toLowerCase().endsWith("." + extensionFilter.toLowerCase());
            }
        });
	}

	public File[] getOtherFiles(String extensionFilter) {
		return directory.listFiles(new FilenameFilter() { 
            public boolean accept(File dir, String name) {
                return !name.toLowerCase().endsWith("." + extensionFilter.toLowerCase());
            }
        });
	}
	
	public void process() {
		process(new CheckFile());
	}
	
	public void process(CheckFile checkFile) {
		File[] files = directory.listFiles();
		processFiles(files,checkFile);
	}
	
	public void process(CheckFile checkFile, String extensionFilter) {
		File[] files = getFiles(extensionFilter);
		processFiles(files,checkFile);		
	}

	private void processFiles(File[] files, CheckFile checkFile) {
		for(File file: files) {
			try { 
				// The same CheckFile instance is reused for every file, so the file is set on it
				// before check runs. An exception from check records the file as failed and does
				// not stop the loop.
				checkFile.setFile(file);
				checkFile.check();
				okList.add(file);
			}catch(Exception e) {
				notOkMap.put(file,e.getMessage());
			}
		}	
	}
	
	public List<File> getOkList(){
		return okList;
	}

	public Map<File,String> getNotOkMap(){
		return notOkMap;
	}
}
