package cz.kb.openbanking.adaa.client.model.generated;

import java.time.OffsetDateTime;

/**
 * A statement; its id is what AccountApi.statementPdf takes.
 */
public record Statement(long id, OffsetDateTime issued) {
}
