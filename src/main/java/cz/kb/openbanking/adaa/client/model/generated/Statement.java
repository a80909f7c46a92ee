package cz.kb.openbanking.adaa.client.model.generated;

import java.time.OffsetDateTime;

/**
 * A statement's issue time and the id used to fetch its PDF.
 */
public record Statement(long id, OffsetDateTime issued) {
}
