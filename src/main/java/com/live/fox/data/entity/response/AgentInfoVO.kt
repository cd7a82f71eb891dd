package com.live.fox.data.entity.response

/** The agent a user may recharge through instead (the "substitute" reminder). */
class AgentInfoVO
