/*
 * Search whose find call returns one statement document's PDF content as bytes.
 */
package cz.kb.openbanking.adaa.client.api.search;

public interface PdfStatementSearch extends ItemSearch<byte[]> {
}
