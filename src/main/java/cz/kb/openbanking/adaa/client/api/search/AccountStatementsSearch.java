/*
 * Search whose find call returns a list of statements, or throws ItemSearchException.
 */
package cz.kb.openbanking.adaa.client.api.search;

import cz.kb.openbanking.adaa.client.model.generated.Statement;

import java.util.List;

public interface AccountStatementsSearch extends ItemSearch<List<Statement>> {
}
