// Part of the stand-in for the app's device backend and sign-in service: a status and a JSON
// body (none for 204).
package stubs.server;

record Reply(int status, Object body) {
    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    static Reply created(Object body) {
        return new Reply(201, body);
    }

    static Reply noContent() {
        return new Reply(204, null);
    }
}
