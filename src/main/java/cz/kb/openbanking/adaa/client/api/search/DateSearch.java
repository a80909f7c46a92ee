/*
 * Date-range filter whose setters return the paged search type, so calls chain.
 */
package cz.kb.openbanking.adaa.client.api.search;

import java.time.OffsetDateTime;

public interface DateSearch<T extends PageSearch<T>> {

    T fromDate(OffsetDateTime offsetDateTime);

    T toDate(OffsetDateTime offsetDateTime);

}
