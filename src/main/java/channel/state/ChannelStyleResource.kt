package channel.state

/**
 * The style resource holder StyleResourceProvider case 3 makes afresh on each call (kept lazily by
 * player.PlayerProviders.styleResource); no caller reads a member of it.
 */
class ChannelStyleResource
