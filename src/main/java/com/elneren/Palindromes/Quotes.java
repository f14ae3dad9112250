/*
 * Plain holder for a category's name and description. LawsAdapter reads the name as each row
 * label, and getCategories sets only names.
 */
package com.elneren.Palindromes;

public class Quotes {

	private String QuotesTypeName;
	private String QuotesTypeDescrption;
	public String getQuotesTypeName() {
		return QuotesTypeName;
	}
	public void setQuotesTypeName(String quotesTypeName) {
		this.QuotesTypeName = quotesTypeName;
	}
	public String getQuotesTypeDescrption() {
		return QuotesTypeDescrption;
	}
	public void setQuotesTypeDescrption(String quotesTypeDescrption) {
		this.QuotesTypeDescrption = quotesTypeDescrption;
	}
	
	
}
