package app.logging.header

/**
 * The header half of the request log's creators; LoggingConfig holds it beside BodyLogCreator.
 */
class HeaderLogCreator
