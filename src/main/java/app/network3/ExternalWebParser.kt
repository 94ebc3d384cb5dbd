package app.network3

/**
 * The parser for links that leave the app's own web host, passed next to [UrlProviderHolder] into
 * web.links.WebUrlResolver (the DI root builds it with no arguments). WebUrlResolver opens such links
 * unchanged, so nothing is read from it yet.
 */
class ExternalWebParser
