#!/bin/bash
# Makes the stub server's self-signed certificate (target/stub-server.p12) for the host names in
# stubs/server/san.txt, and a trust store holding it (target/stub-trust.p12) for the app's JVM.
set -e
cd "$(dirname "$0")/../.."
[ -f target/stub-trust.p12 ] && [ target/stub-trust.p12 -nt stubs/server/san.txt ] && exit 0
rm -f target/stub-server.p12 target/stub-trust.p12 target/stub.cer
SAN=$(sed '/^$/d; s/^/dns:/' stubs/server/san.txt | paste -sd,)
keytool -genkeypair -keystore target/stub-server.p12 -storetype PKCS12 -storepass changeit -alias stub \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example -ext "SAN=$SAN" > /dev/null
keytool -exportcert -keystore target/stub-server.p12 -storepass changeit -alias stub -file target/stub.cer > /dev/null
keytool -importcert -noprompt -keystore target/stub-trust.p12 -storetype PKCS12 -storepass changeit -alias stub -file target/stub.cer > /dev/null
