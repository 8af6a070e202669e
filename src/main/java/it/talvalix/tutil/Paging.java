/*
 * Splits a list of strings into pages of a fixed size, numbered from 1. The constructor counts the
 * pages once; each getSubList call stores the page, recomputes the index range from it and returns
 * a subList view of that range.
 */
package it.talvalix.tutil;

import java.util.List;

public class Paging {
	
	private List<String> list;
	private int pageSize;
	private int totalNumberOfPages;
	private int page;
	private int startIndex;
	private int endIndex;
	
	public Paging(List<String> list, int pageSize)  {
		this.list = list;
		this.pageSize = pageSize;
		countTotalNumberOfPages();
	}
	
	private void countTotalNumberOfPages() {
		// Rounds up: 25 items at 10 per page give 2 + 1 = 3 pages.
		totalNumberOfPages = (list.size() / pageSize) + (list.size() % pageSize == 0 ? 0 : 1);
	}
	
	private void calculateIndex() {
		//inclusive
		startIndex = pageSize * (page - 1); 
		
		if(startIndex < 0) {
			startIndex = 0;
		}
		
		// exclusive
		endIndex = startIndex + pageSize;

		if(endIndex > list.size()) {
			endIndex = list.size();
		}		
	}
	
	public List<String> getSubList(int page){
		this.page = page;
		calculateIndex();
		return this.list.subList(startIndex, endIndex);
	}
	
	public int getTotalNumberOfPages() {
		return totalNumberOfPages;
	}
	
}
