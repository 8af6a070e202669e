// Funzioni di supporto dei file PAC per host e reti.
// dnsResolve e myIpAddress sono fornite da ScriptParser.

function isPlainHostName(host) {
	return host.indexOf(".") == -1;
}

function dnsDomainIs(host, domain) {
	return host.length >= domain.length && host.substring(host.length - domain.length) == domain;
}

function localHostOrDomainIs(host, hostdom) {
	return host == hostdom || hostdom.lastIndexOf(host + ".", 0) == 0;
}

function isResolvable(host) {
	return dnsResolve(host) != null;
}

function isInNet(host, pattern, mask) {
	var ip = dnsResolve(host);
	return ip != null && (ipToNumber(ip) & ipToNumber(mask)) == (ipToNumber(pattern) & ipToNumber(mask));
}

function ipToNumber(ip) {
	var parts = ip.split(".");
	return (parts[0] << 24) | (parts[1] << 16) | (parts[2] << 8) | parts[3];
}

function dnsDomainLevels(host) {
	return host.split(".").length - 1;
}

function shExpMatch(str, shexp) {
	var regex = shexp.replace(/[.+^${}()|[\]\\]/g, "\\$&").replace(/\*/g, ".*").replace(/\?/g, ".");
	return new RegExp("^" + regex + "$").test(str);
}
