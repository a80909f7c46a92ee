/*
 * Paging options whose self-typed setters return the concrete search; size accepts null.
 */
package cz.kb.openbanking.adaa.client.api.search;

import javax.annotation.Nullable;

public interface PageSearch<S extends PageSearch<S>> {

    S page(int page);

    S size(@Nullable Integer size);
}
