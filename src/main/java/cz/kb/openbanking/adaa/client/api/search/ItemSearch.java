/*
 * Blocking find call that runs a search and returns its typed result.
 */
package cz.kb.openbanking.adaa.client.api.search;

import cz.kb.openbanking.adaa.client.api.exception.ItemSearchException;

public interface ItemSearch<RES> {
    RES find() throws ItemSearchException;
}
